package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkValidator {
  public String extractToken(String qrString) {
    Matcher matcher = Pattern.compile("^sks:(?:/){2}register(?:/)(.*)$").matcher(qrString);
    return matcher.matches()
      ? matcher.group(1)
      : null;
  }

  public boolean isValidEmail(String email) {
    return email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
  }

  public boolean isRegisterLink(String data) {
    return data.matches("^sks:(?:/){2}register(?:/)(.*)$");
  }
}
