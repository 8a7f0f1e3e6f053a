package com.baidu.tts.client;

/** Stand-in for the Baidu TTS SDK (not served): an error code and its description. */
public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
