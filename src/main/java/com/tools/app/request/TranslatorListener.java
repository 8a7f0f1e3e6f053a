/*
 * ProgressTask subclass that adds a release hook each implementer must supply.
 */
package com.tools.app.request;

public abstract class TranslatorListener extends ProgressTask {
    public abstract void release();
}
