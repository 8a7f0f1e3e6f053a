package analytics.api;

import java.util.Map;

/**
 * Provider for custom parameters.
 */
public interface ParamsProvider {
    /**
     * Keys and values are both strings.
     */
    Map<String, String> getParams();
}
