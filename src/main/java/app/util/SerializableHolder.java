/*
 * Wraps one possibly null Serializable value in an object that is itself Serializable.
 */
package app.util;

import java.io.Serializable;

public class SerializableHolder<T extends Serializable> implements Serializable {

  private T value;

  public SerializableHolder(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }
}
