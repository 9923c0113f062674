/*
 * Holds an optional non-null value. of() rejects null with NullPointerException, and empty() holds
 * nothing. get() throws NoSuchElementException when empty, while orElse supplies a fallback.
 */
package app.util;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A minimal stand-in for java.util.Optional.
 * @param <T> type of object to wrap
 */
public class OptionalValue<T> {
  private T value;

  private OptionalValue() {
    this.value = null;
  }
  private OptionalValue(T value) {
    Objects.requireNonNull(value);
    this.value = value;
  }

  public static <T> OptionalValue<T> empty() {
    return new OptionalValue<>();
  }

  public static <T> OptionalValue<T> of(T value) {
    return new OptionalValue<>(value);
  }

  public T get() {
    if (value == null) throw new NoSuchElementException("No value present");
    return value;
  }

  public boolean isPresent() {
    return value != null;
  }

  public T orElse(T other) {
    return value != null ? value : other;
  }

  /**
   * Equality needs the exact OptionalValue class and equal contents, so separate empty() instances
   * are equal and all hash to 0.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || OptionalValue.class != o.getClass())
      return false;
    OptionalValue<?> opt = (OptionalValue<?>) o;
    return value != null ? value.equals(opt.value) : opt.value == null;
  }

  @Override
  public int hashCode() {
    return value != null ? value.hashCode() : 0;
  }
}
