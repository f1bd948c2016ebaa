package com.zalsalix.stubserver;
class DoubleApi { static void register(Router r) { } }
