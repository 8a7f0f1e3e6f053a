/*
 * Gson type token capturing ArrayList<PathResultBean> so the generic list type survives
 * deserialization.
 */
package com.tools.app.v7ui.activity

import com.google.gson.reflect.TypeToken
import app.model.PathResultBean

class MainFragment7ImageSaveBeanList internal constructor() : TypeToken<ArrayList<PathResultBean>>()
