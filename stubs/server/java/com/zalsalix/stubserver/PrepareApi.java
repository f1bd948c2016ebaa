package com.zalsalix.stubserver;
class PrepareApi { static void register(Router r) { } }
