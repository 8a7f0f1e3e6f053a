/*
 * Single finish callback shared by the recognition, synthesis and translation listener types.
 */
package com.tools.app.request;

public interface CommonListener {
    void onFinish();
}
