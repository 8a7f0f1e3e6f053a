/*
 * Runs a non-null delegate and swallows any Throwable, Errors included, printing its stack trace,
 * so run never throws.
 */
package app.secure.storage;

import java.util.Objects;

public class SafeRunnable implements Runnable {

  public final Runnable delegate;

  public SafeRunnable(Runnable ori) {
    Objects.requireNonNull(ori, "invalid argument: ori=null");
    this.delegate = ori;
  }

  @Override
  public void run() {
    try {
      this.delegate.run();
    } catch (Throwable tr) {
      tr.printStackTrace();
    }
  }
}
