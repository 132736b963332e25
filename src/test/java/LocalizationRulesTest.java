/*
 * Checks Localization without the emulator. After setLanguage(4) and a new instance, the language
 * reads English. Each nextLanguage call then moves through the five languages in turn, each with
 * twelve labels and its own help text.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LocalizationRulesTest {
    @Test
    public void theLanguagesCycleWithTheirNamesLabelsAndHelp() {
        String[] names = {"English", "Español", "Deutsch", "Français", "Italiano"};
        String[][] labels = {Localization.englishLabels, Localization.spanishLabels, Localization.germanLabels,
                Localization.frenchLabels, Localization.italianLabels};
        String[] help = {"Are you the master fisherman?", "¿Es usted el pescador principal?",
                "Wählen Sie Ihren Köder mit den", "Choisissez votre amorce avec les", "Scelga la vostra esca con i tasti"};
        Localization.setLanguage(4);
        new Localization();
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], Localization.getLanguageName());
            assertEquals(12, labels[i].length);
            // assertSame requires getText to return the element stored in that language's label
            // array.
            assertSame(labels[i][11], Localization.getText(11));
            assertEquals(help[i], Localization.getHelpText()[0]);
            Localization.nextLanguage();
        }
        assertEquals("English", Localization.getLanguageName());
    }
}
