/*
 * Unit tests of LinkValidator's register-link token extraction and its email check, and of
 * Version. Version compares dot-separated numbers part by part and treats missing trailing parts
 * as zero.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinkAndVersionRulesTest {
    private final LinkValidator validator = new LinkValidator();

    @Test
    public void dealerLinkYieldsItsTokenAndOtherCodesNone() {
        assertEquals("a1b2-c3", validator.extractToken("sks://register/a1b2-c3"));
        assertTrue(validator.isRegisterLink("sks://register/a1b2-c3"));
        assertNull(validator.extractToken("https://example.com/register/a1b2"));
        // A single slash after the scheme is not a register link.
        assertFalse(validator.isRegisterLink("sks:/register/a1b2"));
    }

    @Test
    public void emailNeedsNameAtDomainDotTld() {
        assertTrue(validator.isValidEmail("jane.doe+bike@mail.example.com"));
        assertFalse(validator.isValidEmail("jane.doe@mail"));
        assertFalse(validator.isValidEmail("jane doe@mail.com"));
        assertFalse(validator.isValidEmail("@mail.com"));
    }

    @Test
    public void versionsCompareNumericallyPartByPart() {
        // 1.10 is greater than 1.9 because 10 > 9 as numbers, not by string order.
        assertTrue(new Version("1.10").compareTo(new Version("1.9")) > 0);
        assertEquals(0, new Version("1.2").compareTo(new Version("1.2.0")));
        assertTrue(new Version("1.0.1").compareTo(new Version("1.0.0")) > 0);
        assertTrue(new Version("1.0.1").compareTo(new Version("2")) < 0);
        assertEquals(new Version("3.0"), new Version("3"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void versionRejectsNonNumericText() {
        // A non-numeric part such as -beta makes the constructor throw.
        new Version("1.0-beta");
    }
}
