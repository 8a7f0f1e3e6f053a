package com.tools.app.v7ui.activity

import com.google.gson.reflect.TypeToken
import app.model.PathResultBean

/**
 * Gives Gson the full list type for PathResultBean entries at runtime.
 */
class MainFragment7ShareBeanList internal constructor() : TypeToken<ArrayList<PathResultBean>>()
