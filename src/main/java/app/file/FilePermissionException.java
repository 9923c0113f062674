/*
 * Checked exception for file or URI reads denied by permissions, wrapping the cause.
 */
package app.file;

public class FilePermissionException extends Exception {
  public FilePermissionException(Throwable cause) {
    super(cause);
  }
}
