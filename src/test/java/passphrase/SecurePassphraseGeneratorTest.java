/*
 * Checks that the secure generator gives exactly the asked length, uses only ASCII letters and
 * digits, and varies from call to call.
 */
package passphrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

public class SecurePassphraseGeneratorTest {

    @Test
    public void generatesTheAskedLengthFromLettersAndDigitsOnly() {
        PassphraseGenerator generator = new SecurePassphraseGenerator(new SecureRandom());
        assertEquals(10, generator.generate(10).length());
        assertEquals("", generator.generate(0));
        Set<Character> seen = new HashSet<>();
        for (char c : generator.generate(3000).toCharArray()) {
            assertTrue("unexpected " + c, (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'));
            seen.add(c);
        }
        // Over 3000 draws from 62 characters, every one is expected to turn up at least once.
        assertEquals("every letter and digit is used", 62, seen.size());
        // Two random 10-character outputs match only with negligible chance.
        assertTrue(!generator.generate(10).equals(generator.generate(10)));
    }
}
