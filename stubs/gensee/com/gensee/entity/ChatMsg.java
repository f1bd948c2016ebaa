// Stand-in for the Gensee live/VOD SDK (com.gensee, vendor jar, served by no registry):
// a chat message of a recorded course.
package com.gensee.entity;

public class ChatMsg {
}
