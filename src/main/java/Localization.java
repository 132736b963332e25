/*
 * Keeps the active language as a static code (1 English, 2 Spanish, 3 German, 4 French, 5 Italian)
 * and maps it to menu labels, help lines, a display name and localized interface image files.
 * setLanguage must run before getText, because currentStrings starts null; the constructor does
 * this with English. nextLanguage cycles through the five codes. loadInterfaceImages writes the
 * chosen images into GameScene's static fields.
 */
import javax.microedition.lcdui.Image;

//------------------------------------------------------------------------------
//-- Uses: the current language is stored in language and is changed with calls
//--       to setLanguage()
//------------------------------------------------------------------------------

public final class Localization {
	// Keep track of the current language the game is in
	public static int language;
	/**
	 * Label array for the active language, indexed by position. All five label arrays hold 12
	 * entries in the same order, so one index means the same item in every language.
	 */
	public static String[] currentStrings;

	/**
	 * Each entry is one display line. The help arrays differ in length (English 15, Spanish 10,
	 * French 9, German and Italian 8), so callers must loop over the returned length.
	 */
	private static String[] spanishHelp = { "¿Es usted el pescador principal?",
			"Elija su cebo con los", "botones 0 y 1.", "Mueva el cursor usando el", "cojín direccional.", "Eche chascando por los puntos", 
			"oscuros en el agua." , "Una vez que usted enganche uno,", "aspa adentro presionando","abajo en el cojín direccional." };

	private static String[] englishHelp = {
			"Are you the master fisherman?", "Prove yourself in Fishin Fever.",
			"To be the best you will have", "to master which baits are best", "for each type of fish.",
			"You will experience three", "exotic locations.","Feel the Fever.","Move the cursor using the",
			"direction pad. Choose your bait","with the 0 and 1 keys.","Use the down arrow to reel in,", "but watch your tension meter","or the line will break!",
			"Now, Go Fishin!" };

	private static String[] germanHelp = {"Wählen Sie Ihren Köder mit den","Tasten 0 und 1. Verschieben Sie",
			"Cursor mit der Richtungsauflage.","Werfen Sie, indem Sie durch die","dunklen Punkte im Wasser klicken.",
			"Sobald Sie ein anspannen, reel","es innen, indem es auf der ", "herunterdrückt" };

	private static String[] frenchHelp = { "Choisissez votre amorce avec les","boutons 0 et 1. Déplacez le",
			"curseur àl'aide de la garniture","directionnelle. Moulez en","cliquant par les taches foncées", 
			"dans l'eau. Une fois que vous","accrochez un, tournoient il","dedans en enfonçant sur la", "garniture directionnelle." };

	private static String[] italianHelp = { "Scelga la vostra esca con i tasti","0 e 1. Sposti il cursore per mezzo",
			"del rilievo direzionale. Lanci","scattandosi dai punti scuri","nell'acqua. Una volta che",
			"agganciate uno, annaspa dentro","comprimendo sul rilievo", "direzionale." };

	/**
	 * Index order is Play, Sound, Location, Help, Quit, On, Off, Go Fishin!, He got Away!, Back,
	 * Choose Your Location, Language; getText indices follow it.
	 */
	public static final String[] englishLabels = { "Play", "Sound",
			"Location", "Help", "Quit", "On", "Off", "Go Fishin!",
			"He got Away!", "Back", "Choose Your Location", "Language" };

	public static final String[] spanishLabels = { "Juego", "Sonido",
			"Location", "Ayuda", "Salir", "Aprendar","Pagar", "¡Vaya a pescar!",
			"¡Él consiguió lejos!", "Salir", "Location", "Lengua" };

	public static final String[] frenchLabels = { "Jeu", "Bruit", "Endroit",
			"Aide", "Stoppé", "Allumez","Arrêtez", "Allez pêche", "Parti", "Dos",
			"Endroit", "Langue" };

	public static final String[] germanLabels = { "Spiel", "Ton", "Position",
			"Hlife", "Beendigt", "Andrehen","Abdrehen", "Gehen Sie Zu fischen",
			"Er erhielt weg!", "Rückseite", "Position", "Sprache" };

	public static final String[] italianLabels = { "Gioco", "Suono",
			"Posizione", "Aiuto", "Rinunciato", "Accenda","Spenga", "Vada Pescare!",
			"Ha ottenuto via!", "Precedente", "Posizione", "Lingua" };

	// Call this method first to initialize the language back to English
	public Localization() {
		// The instance exists only to run this reset; all state is static and shared.
		setLanguage(1);
	}

	/**
	 * A code outside 1 to 5 is stored in language but leaves currentStrings unchanged, so labels
	 * and language name can disagree. Codes 3 and 4 are tested out of order but map to German and
	 * French as in the other methods.
	 */
	public static void setLanguage(int newLanguage) {
		language = newLanguage;
		if (language == 1) {
			currentStrings = englishLabels;
		} else if (language == 2) {
			currentStrings = spanishLabels;
		} else if (language == 4) {
			currentStrings = frenchLabels;
		} else if (language == 3) {
			currentStrings = germanLabels;
		} else if (language == 5) {
			currentStrings = italianLabels;
		}
	}

	public static void nextLanguage() {
		// Wraps back to English after Italian: 5 becomes 6 and is reset to 1.
		language++;
		if (language > 5) {
			language = 1;
		}
		setLanguage(language);
	}

	public static String getText(int index) {
		// Throws ArrayIndexOutOfBoundsException for indices past 11, and NullPointerException if
		// no language was ever set.
		return currentStrings[index];
	}

	public static String getLanguageName() {
		// Any code not 1 to 4 falls through to the Italian name, including invalid ones.
		if (language == 1) {
			return "English";
		} else if (language == 2) {
			return "Español";
		} else if (language == 4) {
			return "Français";
		} else if (language == 3) {
			return "Deutsch";
		} else
			return "Italiano";
	}

	public static String[] getHelpText() {
		// Returns null for codes outside 1 to 5, so callers looping over the result would fail.
		if (language == 1) {
			return englishHelp;
		} else if (language == 2) {
			return spanishHelp;
		} else if (language == 3) {
			return germanHelp;
		} else if (language == 4) {
			return frenchHelp;
		} else if (language == 5) {
			return italianHelp;
		} else
			return null;
	}

	// Load the proper images based on the current language
	public static void loadInterfaceImages(GameScene scene, String path) {
		System.out.println("JAT");
		// The path is joined directly to the file name, so it must end with a separator. English
		// uses base names, and the other languages add _s, _g, _f or _i before the extension.
		try {
			if (language == 1) { // ENGLISH
				GameScene.fishInterfaceImage = Image
						.createImage(path + "FishInterface.png");
				GameScene.arizonaStringerImage = Image
						.createImage(path + "ArizonaStringer.png");
				GameScene.floridaStringerImage = Image
						.createImage(path + "FloridaStringer.png");
				GameScene.alaskaStringerImage = Image
						.createImage(path + "AlaskaStringer.png");
			} else if (language == 2) { // SPANISH
				GameScene.fishInterfaceImage = Image
						.createImage(path + "FishInterface_s.png");
				GameScene.arizonaStringerImage = Image
						.createImage(path + "ArizonaStringer_s.png");
				GameScene.floridaStringerImage = Image
						.createImage(path + "FloridaStringer_s.png");
				GameScene.alaskaStringerImage = Image
						.createImage(path + "AlaskaStringer_s.png");
			} else if (language == 3) { // GERMAN
				GameScene.fishInterfaceImage = Image
						.createImage(path + "FishInterface_g.png");
				GameScene.arizonaStringerImage = Image
						.createImage(path + "ArizonaStringer_g.png");
				GameScene.floridaStringerImage = Image
						.createImage(path + "FloridaStringer_g.png");
				GameScene.alaskaStringerImage = Image
						.createImage(path + "AlaskaStringer_g.png");
			} else if (language == 4) { // FRENCH
				GameScene.fishInterfaceImage = Image
						.createImage(path + "FishInterface_f.png");
				GameScene.arizonaStringerImage = Image
						.createImage(path + "ArizonaStringer_f.png");
				GameScene.floridaStringerImage = Image
						.createImage(path + "FloridaStringer_f.png");
				GameScene.alaskaStringerImage = Image
						.createImage(path + "AlaskaStringer_f.png");
			} else if (language == 5) { // ITALIAN
				GameScene.fishInterfaceImage = Image
						.createImage(path + "FishInterface_i.png");
				GameScene.arizonaStringerImage = Image
						.createImage(path + "ArizonaStringer_i.png");
				GameScene.floridaStringerImage = Image
						.createImage(path + "FloridaStringer_i.png");
				GameScene.alaskaStringerImage = Image
						.createImage(path + "AlaskaStringer_i.png");
			}
		} catch (Exception error) {
			// The first failing load stops the rest. Images already assigned keep their new
			// values, and later fields keep whatever they held before.
			System.out.println(error.getMessage());
		}
	}
}
