/*
 * Describes one entry of a fixed table of 99 names, each with an English transliteration, an
 * English meaning and an optional Verse, all chosen by the numeric id. The constructor passes the
 * id to a private lookup that sets eng and meaning as side effects and returns the Verse, so one
 * constructor call fills the whole object. Image addresses are not stored but built on each call
 * from the id through WebService.getMediaUrl. The setters change fields independently of each
 * other, so a later change of id does not refresh the name, meaning or verse.
 */
package com.belnerio.holyquranlite.models;

import com.belnerio.holyquranlite.webservices.WebService;

import java.io.Serializable;

public class AsmaUlHusna implements Serializable {

    /**
     * Expected in the range 1 to 99; any other value leaves eng, meaning and verse null after
     * construction.
     */
    private int id;
    private String eng;
    private String meaning;
    /**
     * Null for ids 54 and 76 and for any id outside 1 to 99, so readers must check it before use.
     */
    private Verse verse;

    public AsmaUlHusna(int id) {
        // Stored before the lookup, though the lookup reads its own parameter rather than this
        // field.
        this.id = id;
        // eng and meaning are written inside this call, so no separate assignment is needed, and
        // any assignment placed after this line would replace the table values.
        this.verse = getVerse(id);
    }

    public String getUrl(){
        // Built from the current id on every call, so id 7 gives a path ending in name7.png, and
        // after setId the image follows the new id while eng and meaning do not; the returned
        // string is whatever WebService.getMediaUrl makes of that path.
        return WebService.getMediaUrl("https://cdn.example/asmaulhusna/name" + id + ".png");
    }

    public String getBackground(){
        // The same path for every instance, whatever the id.
        return WebService.getMediaUrl("https://cdn.example/backgrounds/asma-bg-1.jpg");
    }

    // Also fills in the name and its meaning for the given id.
    private Verse getVerse(int id){
        // Starts null, so an id with no matching case returns null and leaves eng and meaning
        // untouched, which during construction means they stay null.
        Verse verse = null;
        // One case per id from 1 to 99, each building a Verse from two numbers and setting the
        // name and meaning; there is no default branch, so case n holds name number n.
        switch (id){
            case 1:
                // Traced example: new AsmaUlHusna(1) ends with eng Ar-Rahman, meaning The Most
                // Gracious and a Verse built from 55 and 1.
                verse = new Verse(55, 1);
                this.eng = "Ar-Rahman";
                this.meaning = "The Most Gracious";
                break;
            case 2:
                verse = new Verse(1, 1);
                this.eng = "Ar-Raheem";
                this.meaning = "The Most Merciful";
                break;
            case 3:
                verse = new Verse(20, 114);
                this.eng = "Al-Malik";
                this.meaning = "The Absolute Ruler";
                break;
            case 4:
                verse = new Verse(2, 252);
                this.eng = "Al-Quddus";
                this.meaning = "The Holy";
                break;
            case 5:
                verse = new Verse(10, 25);
                this.eng = "As-Salam";
                this.meaning = "The Source of Peace";
                break;
            case 6:
                verse = new Verse(33, 41);
                this.eng = "Al-Mu'min";
                this.meaning = "The Inspirer of Faith";
                break;
            case 7:
                verse = new Verse(5, 48);
                this.eng = "Al-Mohaymin";
                this.meaning = "The Guardian";
                break;
            case 8:
                verse = new Verse(48, 7);
                this.eng = "Al-Azeez";
                this.meaning = "The Victorious";
                break;
            case 9:
                verse = new Verse(14, 15);
                this.eng = "Al-Jabbar";
                this.meaning = "The Compeller";
                break;
            case 10:
                verse = new Verse(31, 30);
                this.eng = "Al-Mutakabbir";
                this.meaning = "The Majestic";
                break;
            case 11:
                verse = new Verse(65, 12);
                this.eng = "Al-Khaliq";
                this.meaning = "The Creator";
                break;
            case 12:
                verse = new Verse(25, 2);
                this.eng = "Al-Bari";
                this.meaning = "The Originator";
                break;
            case 13:
                verse = new Verse(2, 29);
                this.eng = "Al-Musawwir";
                this.meaning = "The Fashioner";
                break;
            case 14:
                // The same Verse numbers, 85 and 14, are used again by case 47, so a verse does
                // not identify a single name.
                verse = new Verse(85, 14);
                this.eng = "Al-Ghaffar";
                this.meaning = "The Forgiving";
                break;
            case 15:
                verse = new Verse(40, 16);
                this.eng = "Al-Qahhar";
                this.meaning = "The Subduer";
                break;
            case 16:
                verse = new Verse(26, 21);
                this.eng = "Al-Wahhab";
                this.meaning = "The Giver of All";
                break;
            case 17:
                verse = new Verse(40, 64);
                this.eng = "Ar-Razzaq";
                this.meaning = "The Sustainer";
                break;
            case 18:
                // Case 45 uses these same numbers, 7 and 89.
                verse = new Verse(7, 89);
                this.eng = "Al-Fattah";
                this.meaning = "The Opener";
                break;
            case 19:
                verse = new Verse(32, 6);
                this.eng = "Al-Aleem";
                this.meaning = "The Knowing";
                break;
            case 20:
                verse = new Verse(25, 45);
                this.eng = "Al-Qabidh";
                this.meaning = "The Constrictor";
                break;
            case 21:
                verse = new Verse(94, 1);
                this.eng = "Al-Basit";
                this.meaning = "The Expander";
                break;
            case 22:
                verse = new Verse(56, 103);
                this.eng = "Al-Khafidh";
                this.meaning = "The Abaser";
                break;
            case 23:
                verse = new Verse(40, 15);
                this.eng = "Ar-Rafay";
                this.meaning = "The Exalter";
                break;
            case 24:
                verse = new Verse(4, 139);
                this.eng = "Al-Mu'izz";
                this.meaning = "The Honourer";
                break;
            case 25:
                verse = new Verse(9, 2);
                this.eng = "Al-Muzill";
                this.meaning = "The Humiliator";
                break;
            case 26:
                verse = new Verse(2, 224);
                this.eng = "As-Sami";
                this.meaning = "The All-Hearing";
                break;
            case 27:
                verse = new Verse(3, 15);
                this.eng = "Al-Basir";
                this.meaning = "The All-Seeing";
                break;
            case 28:
                // Cases 28 and 29 both use 16 and 90, so looking up a name by its verse can match
                // more than one id.
                verse = new Verse(16, 90);
                this.eng = "Al-Hakam";
                this.meaning = "The Judge";
                break;
            case 29:
                verse = new Verse(16, 90);
                this.eng = "Al-Adl";
                this.meaning = "The Just";
                break;
            case 30:
                verse = new Verse(6, 103);
                this.eng = "Al-Latif";
                this.meaning = "The Subtle One";
                break;
            case 31:
                verse = new Verse(67, 14);
                this.eng = "Al-Khabir";
                this.meaning = "The All-Aware";
                break;
            case 32:
                verse = new Verse(2, 263);
                this.eng = "Al-Halim";
                this.meaning = "The Forbearing";
                break;
            case 33:
                verse = new Verse(42, 4);
                this.eng = "Al-Azim";
                this.meaning = "The Magnificent";
                break;
            case 34:
                verse = new Verse(2, 58);
                this.eng = "Al-Ghafur";
                this.meaning = "The All-Forgiving";
                break;
            case 35:
                verse = new Verse(27, 40);
                this.eng = "Ash-Shakur";
                this.meaning = "The Appreciator";
                break;
            case 36:
                verse = new Verse(42, 2);
                this.eng = "Al-Ali";
                this.meaning = "The Highest";
                break;
            case 37:
                verse = new Verse(22, 62);
                this.eng = "Al-Kabir";
                this.meaning = "The Greatest";
                break;
            case 38:
                verse = new Verse(50, 4);
                this.eng = "Al-Hafiz";
                this.meaning = "The Preserver";
                break;
            case 39:
                verse = new Verse(41, 10);
                this.eng = "Al-Muqit";
                this.meaning = "The Nourisher";
                break;
            case 40:
                verse = new Verse(4, 86);
                this.eng = "Al-Hasib";
                this.meaning = "The Accounter";
                break;
            case 41:
                verse = new Verse(55, 78);
                this.eng = "Al-Jalil";
                this.meaning = "The Mighty";
                break;
            case 42:
                verse = new Verse(57, 12);
                this.eng = "Al-Karim";
                this.meaning = "The Generous";
                break;
            case 43:
                verse = new Verse(50, 18);
                this.eng = "Ar-Raqib";
                this.meaning = "The Watchful";
                break;
            case 44:
                verse = new Verse(11, 61);
                this.eng = "Al-Mujib";
                this.meaning = "The Responser";
                break;
            case 45:
                verse = new Verse(7, 89);
                this.eng = "Al-Wassay";
                this.meaning = "The All-Embracing";
                break;
            case 46:
                verse = new Verse(27, 6);
                this.eng = "Al-Hakim";
                this.meaning = "The Perfectly Wise";
                break;
            case 47:
                verse = new Verse(85, 14);
                this.eng = "Al-Wadud";
                this.meaning = "The Loving";
                break;
            case 48:
                verse = new Verse(55, 26);
                this.eng = "Al-Majeed";
                this.meaning = "The Glorious";
                break;
            case 49:
                verse = new Verse(22, 6);
                this.eng = "Al-Baaith";
                this.meaning = "The Resurector";
                break;
            case 50:
                verse = new Verse(4, 166);
                this.eng = "Ash-Shaheed";
                this.meaning = "The Witness";
                break;
            case 51:
                verse = new Verse(10, 32);
                this.eng = "Al-Haqq";
                this.meaning = "The True";
                break;
            case 52:
                verse = new Verse(6, 102);
                this.eng = "Al-Wakil";
                this.meaning = "The Trustee";
                break;
            case 53:
                verse = new Verse(42, 19);
                this.eng = "Al-Qawi";
                this.meaning = "The Strong";
                break;
            case 54:
                // One of two ids, with 76, that has a name and meaning but no Verse, so getVerse()
                // returns null for it.
                verse = null;
                this.eng = "Al-Matin";
                this.meaning = "The Foreceful One";
                break;
            case 55:
                verse = new Verse(13, 2);
                this.eng = "Al-Waalee";
                this.meaning = "The Governor";
                break;
            case 56:
                verse = new Verse(42, 28);
                this.eng = "Al-Hamid";
                this.meaning = "The Praised One";
                break;
            case 57:
                verse = new Verse(39, 35);
                this.eng = "Al-Muhsi";
                this.meaning = "The Appraiser";
                break;
            case 58:
                verse = new Verse(27, 64);
                this.eng = "Al-Mubdi";
                // The same meaning text as case 12, so meaning strings cannot serve as a unique
                // key.
                this.meaning = "The Originator";
                break;
            case 59:
                verse = new Verse(34, 49);
                this.eng = "Al-Mu'id";
                this.meaning = "The Restorer";
                break;
            case 60:
                verse = new Verse(30, 50);
                this.eng = "Al-Muhyi";
                this.meaning = "The Giver of Life";
                break;
            case 61:
                verse = new Verse(23, 80);
                this.eng = "Al-Mumit";
                this.meaning = "The Giver of Death";
                break;
            case 62:
                // Cases 62 and 63 take consecutive second numbers under the same first number, as
                // cases 67 and 68 do.
                verse = new Verse(3, 1);
                this.eng = "Al-Hayee";
                this.meaning = "The Living";
                break;
            case 63:
                verse = new Verse(3, 2);
                this.eng = "Al-Qayyum";
                this.meaning = "The Self Subsisting";
                break;
            case 64:
                verse = new Verse(93, 6);
                this.eng = "Al-Wajid";
                this.meaning = "The Finder";
                break;
            case 65:
                verse = new Verse(85, 15);
                this.eng = "Al-Majid";
                this.meaning = "The Noble";
                break;
            case 66:
                verse = new Verse(74, 11);
                this.eng = "Al-Wahid";
                this.meaning = "The Only One";
                break;
            case 67:
                verse = new Verse(112, 1);
                this.eng = "Al-Ahad";
                this.meaning = "The One";
                break;
            case 68:
                verse = new Verse(112, 2);
                this.eng = "As-Samad";
                this.meaning = "The Eternal";
                break;
            case 69:
                verse = new Verse(5, 17);
                this.eng = "Al-Qadir";
                this.meaning = "The Powerful";
                break;
            case 70:
                verse = new Verse(18, 45);
                this.eng = "Al-Muqtadir";
                this.meaning = "The Creator of All Powers";
                break;
            case 71:
                verse = new Verse(50, 28);
                this.eng = "Al-Muqaddim";
                this.meaning = "The Expediter";
                break;
            case 72:
                verse = new Verse(16, 61);
                this.eng = "Al-Mu'akhir";
                this.meaning = "The Postponer";
                break;
            case 73:
                verse = new Verse(28, 70);
                this.eng = "Al-Awwal";
                this.meaning = "The First";
                break;
            case 74:
                verse = new Verse(57, 3);
                this.eng = "Al-Akhir";
                this.meaning = "The Last";
                break;
            case 75:
                verse = new Verse(57, 7);
                this.eng = "Az-Zahir";
                this.meaning = "The Manifest";
                break;
            case 76:
                // The second id without a Verse; eng and meaning are still set.
                verse = null;
                this.eng = "Az-Batin";
                this.meaning = "The Hidden";
                break;
            case 77:
                verse = new Verse(45, 19);
                this.eng = "Al-Wali";
                this.meaning = "The Protecting Friend";
                break;
            case 78:
                verse = new Verse(13, 9);
                this.eng = "Al-Muta'li";
                this.meaning = "The Supreme One";
                break;
            case 79:
                verse = new Verse(6, 97);
                this.eng = "Al-Barr";
                this.meaning = "The Doer of Good";
                break;
            case 80:
                verse = new Verse(9, 104);
                this.eng = "At-Tawwab";
                this.meaning = "The Guide to Repentance";
                break;
            case 81:
                verse = new Verse(43, 41);
                this.eng = "Al-Muntaqim";
                this.meaning = "The Avenger";
                break;
            case 82:
                verse = new Verse(53, 32);
                this.eng = "Al-Afu";
                this.meaning = "The Forgiver";
                break;
            case 83:
                verse = new Verse(5, 101);
                this.eng = "Ar-Rauf";
                this.meaning = "The Compassionate";
                break;
            case 84:
                verse = new Verse(36, 83);
                this.eng = "Malikul-Mulk";
                this.meaning = "The Owner of All";
                break;
            case 85:
                verse = new Verse(55, 27);
                this.eng = "Dhul-Jalal-Wal-Ikram";
                this.meaning = "The Lort of Majisty and Bounty";
                break;
            case 86:
                verse = new Verse(5, 42);
                this.eng = "Al-Muqsit";
                this.meaning = "The Equitable One";
                break;
            case 87:
                verse = new Verse(42, 29);
                this.eng = "Al-Jame";
                this.meaning = "The Gatherer";
                break;
            case 88:
                verse = new Verse(22, 64);
                this.eng = "Al-Ghani";
                this.meaning = "The Rich One";
                break;
            case 89:
                verse = new Verse(53, 50);
                this.eng = "Al-Mughani";
                this.meaning = "The Enricher";
                break;
            case 90:
                verse = new Verse(72, 28);
                this.eng = "Al-Mani";
                this.meaning = "The Preventer";
                break;
            case 91:
                verse = new Verse(11, 11);
                this.eng = "Al-Dhar";
                this.meaning = "The Distresser";
                break;
            case 92:
                verse = new Verse(30, 37);
                this.eng = "Al-Nafi";
                this.meaning = "The Propitious";
                break;
            case 93:
                verse = new Verse(24, 35);
                this.eng = "An-Noor";
                this.meaning = "The Light";
                break;
            case 94:
                verse = new Verse(27, 63);
                this.eng = "Al-Hadi";
                this.meaning = "The Guide";
                break;
            case 95:
                verse = new Verse(29, 20);
                this.eng = "Al-Badi";
                this.meaning = "The Incomparable";
                break;
            case 96:
                verse = new Verse(20, 73);
                this.eng = "Al-Baqi";
                this.meaning = "The Everlasting";
                break;
            case 97:
                verse = new Verse(19, 40);
                this.eng = "Al-Warith";
                this.meaning = "The Inheritor of All";
                break;
            case 98:
                verse = new Verse(87, 8);
                this.eng = "Ar-Rasheed";
                this.meaning = "The Guide to the Right Path";
                break;
            case 99:
                // The last case; ids above 99 fall through the switch and keep everything null.
                verse = new Verse(8, 46);
                this.eng = "As-Sabur";
                this.meaning = "The Patient";
                break;
        }
        // Returned to the constructor, which stores it in the verse field; this is the only call
        // of this private lookup.
        return verse;
    }

    public int getId() {
        // Also drives getUrl, which reads it on each call.
        return id;
    }

    public void setId(int id) {
        // Only the id changes; eng, meaning and verse keep the values set for the original id,
        // while getUrl follows the new one.
        this.id = id;
    }

    public String getEng() {
        // Null when the id matched no case.
        return eng;
    }

    public void setEng(String eng) {
        // Plain assignment; nothing ties eng back to id after construction.
        this.eng = eng;
    }

    public String getMeaning() {
        // Null when the id matched no case; the text is not unique across ids.
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public Verse getVerse() {
        // Null for ids 54, 76 or any id without a case, unless setVerse has since been called.
        return verse;
    }

    public void setVerse(Verse verse) {
        // Replaces the verse chosen by the lookup; null is accepted.
        this.verse = verse;
    }
}
