package com.baidu.tts.client;

/** Stand-in for the Baidu TTS SDK (not served): the synthesis modes. Only online synthesis is offered. */
public enum TtsMode {
    ONLINE
}
