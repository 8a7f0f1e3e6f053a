/*
 * Describes a page by its title, its path and a JSON object of page data.
 */
package analytics.api;

import org.json.JSONObject;

/**
 * Page information.
 */
public interface PageInfo {
    String title();
    String path();
    JSONObject getPageData();
}
