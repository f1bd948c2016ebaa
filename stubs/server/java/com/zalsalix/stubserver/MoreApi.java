package com.zalsalix.stubserver;
class MoreApi { static void register(Router r) { } }
