/*
 * Supplies the generic ArrayList of PathResultBean type so GSON can parse a JSON array into bean
 * elements.
 */
package com.tools.app.v7ui.activity

import com.google.gson.reflect.TypeToken
import app.model.PathResultBean

class MultipleImgBeanListToken : TypeToken<ArrayList<PathResultBean?>?>()
