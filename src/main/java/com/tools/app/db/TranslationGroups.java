/*
 * Gson maps the JSON keys "all" and "mainstream" to language lists. Either list stays null when
 * its key is absent, and only the full list has a getter.
 */
package com.tools.app.db;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class TranslationGroups {

    @SerializedName("all")
    @Nullable
    private List<LanguageInfo> allItems;

    @SerializedName("mainstream")
    @Nullable
    private List<LanguageInfo> mainstreamItems;

    @Nullable
    public final List<LanguageInfo> getAllItems() {
        return this.allItems;
    }

}
