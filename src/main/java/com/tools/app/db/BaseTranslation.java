/*
 * Holds the creation time, edit time and size shared by serializable translation records. The
 * accessors are final, so subclasses cannot change how these fields are read or written.
 */
package com.tools.app.db;

import java.io.Serializable;

public abstract class BaseTranslation implements Serializable {
  private long createTime;
  private long editTime;
  private long size;

  public final long getCreateTime() {
    return createTime;
  }

  public final void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public final long getEditTime() {
    return editTime;
  }

  public final void setEditTime(long editTime) {
    this.editTime = editTime;
  }

  public final long getSize() {
    return size;
  }

  public final void setSize(long size) {
    this.size = size;
  }
}
