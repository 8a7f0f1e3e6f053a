package com.baidu.tts.client;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tools.app.common.AppServerKt;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the Baidu TTS SDK (not served; its engine is native). Online mode as the SDK does it, on a worker
 * thread: an access token from the Baidu OAuth endpoint with the API key and secret, then Baidu's online TTS
 * (text2audio) for 16 kHz PCM, handed to the listener in pieces. Both hosts go
 * through the setting app.server.
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_AUDIO_ENCODE = "aue";
    public static final String PARAM_AUDIO_RATE = "rate";
    public static final String AUDIO_ENCODE_PCM = "4";
    public static final String AUDIO_BITRATE_PCM = "16000";

    private static final SpeechSynthesizer instance = new SpeechSynthesizer();
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private String appId = "";
    private String apiKey = "";
    private String secretKey = "";
    private String token;
    private int utterance;

    public static SpeechSynthesizer getInstance() {
        return instance;
    }

    /**
     * The context is dropped here, while the Baidu SDK uses it to set up its engine.
     */
    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** Online mode needs the API key and secret; the access token is fetched with the first synthesis. */
    public int initTts(TtsMode mode) {
        // The mode is ignored, so offline or mixed mode behaves as online here, whereas the SDK
        // loads offline resources for those modes.
        return apiKey != null && secretKey != null ? 0 : -1;
    }

    private synchronized String token() {
        if (token != null) return token;
        String url = AppServerKt.appServer("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id="
                + apiKey + "&client_secret=" + secretKey);
        Request request = new Request.Builder().url(url).post(RequestBody.create(new byte[0], MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            token = json.has("access_token") ? json.get("access_token").getAsString() : null;
        } catch (Exception e) {
            token = null;
        }
        return token;
    }

    public int release() {
        token = null;
        return 0;
    }

    /**
     * Always returns 0, and every error reaches only the listener's onError. The SDK returns a
     * nonzero code for errors it detects at once.
     */
    public synchronized int synthesize(String text) {
        final String id = String.valueOf(utterance++);
        final SpeechSynthesizerListener callback = listener;
        new Thread(() -> run(id, text, callback)).start();
        return 0;
    }

    private void run(String id, String text, SpeechSynthesizerListener callback) {
        String token = token();
        if (token == null) {
            callback.onError(id, new SpeechError(-100, "authentication failed"));
            return;
        }
        FormBody.Builder form = new FormBody.Builder().add("tex", text).add("tok", token).add("cuid", appId)
                .add("ctp", "1").add("lan", "zh");
        for (Map.Entry<String, String> param : params.entrySet()) form.add(param.getKey(), param.getValue());
        Request request = new Request.Builder().url(AppServerKt.appServer("https://tsn.baidu.com/text2audio")).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            String type = response.header("Content-Type", "");
            byte[] audio = response.body().bytes();
            if (!response.isSuccessful() || !type.startsWith("audio")) {
                callback.onError(id, new SpeechError(-200, new String(audio)));
                return;
            }
            callback.onSynthesizeStart(id);
            for (int at = 0; at < audio.length; at += 4096) {
                int end = Math.min(audio.length, at + 4096);
                byte[] chunk = new byte[end - at];
                System.arraycopy(audio, at, chunk, 0, chunk.length);
                callback.onSynthesizeDataArrived(id, chunk, end * 100 / audio.length, 0);
            }
            callback.onSynthesizeFinish(id);
        } catch (Exception e) {
            callback.onError(id, new SpeechError(-300, e.toString()));
        }
    }
}
