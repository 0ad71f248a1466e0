/*
 * Maps playing cards to Android drawable resource IDs for the card faces, by two routes that agree
 * with each other. The direct route, getCardID(Card, boolean), returns a drawable ID straight from
 * a card's suit and type. The indirect route first turns a card into a small integer code with
 * getCardIDSmall, then resolves that code with getCardID(int). Both routes use one ordering:
 * jokers first, then ranks from ace down to two, each rank in clubs, spades, hearts, diamonds
 * order, with the twos switched to wild images when the deuces flag is set. The single shared
 * instance holds no other state, so its methods can be called in any order.
 */
package com.gartatia.videopoker.ui.cardmatrix;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardSuit;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.cards.Joker;
import com.gartatia.videopoker.cards.JokerType;

/**
 * Apart from the shared instance it has no fields, so every method is a pure lookup from its
 * arguments.
 */
public class CardMatrix {
    /**
     * Set on the first getInstance call and reused after that; no other code assigns it.
     */
    private static CardMatrix instance;

    /**
     * Private so that getInstance is the only way to obtain an object.
     */
    private CardMatrix() {
    }

    /**
     * Returns the shared object, building it only while the field is still null; later calls get
     * the same reference.
     */
    public static CardMatrix getInstance() {
        if (CardMatrix.instance == null)
            CardMatrix.instance = new CardMatrix();

        return CardMatrix.instance;
    }

    /**
     * Resolves a code from getCardIDSmall to a drawable ID. Codes 0 and 1 are the red and black
     * jokers, 3 to 54 map to card_1 to card_52 by subtracting 2, and 55 to 58 map to the wild
     * images for card_49 to card_52. Code 2 has no case, so it and any value outside 0 to 58
     * return -1.
     */
    public int getCardID(int id) {
        int retID;
        switch (id) {
            // jokers
            case 0:
                // Code 0 is what getCardIDSmall returns for a red joker, and code 1 is its black
                // joker.
                retID = R.drawable.red_joker;
                break;

            case 1:
                retID = R.drawable.black_joker;
                break;

            // normal cards
            case 3:
                // Code 3 is the ace of clubs in getCardIDSmall, and card_1 is the image
                // getCardID(Card, boolean) picks for that card, which keeps the two routes in
                // step; in this block card_N always sits at code N + 2.
                retID = R.drawable.card_1;
                break;

            case 4:
                retID = R.drawable.card_2;
                break;

            case 5:
                retID = R.drawable.card_3;
                break;

            case 6:
                retID = R.drawable.card_4;
                break;

            case 7:
                retID = R.drawable.card_5;
                break;

            case 8:
                retID = R.drawable.card_6;
                break;

            case 9:
                retID = R.drawable.card_7;
                break;

            case 10:
                retID = R.drawable.card_8;
                break;

            case 11:
                retID = R.drawable.card_9;
                break;

            case 12:
                // Worked example of the offset: getCardIDSmall gives the queen of spades code 12,
                // and 12 - 2 = 10 yields card_10, the same image the direct route picks for that
                // card.
                retID = R.drawable.card_10;
                break;

            case 13:
                retID = R.drawable.card_11;
                break;

            case 14:
                retID = R.drawable.card_12;
                break;

            case 15:
                retID = R.drawable.card_13;
                break;

            case 16:
                retID = R.drawable.card_14;
                break;

            case 17:
                retID = R.drawable.card_15;
                break;

            case 18:
                retID = R.drawable.card_16;
                break;

            case 19:
                retID = R.drawable.card_17;
                break;

            case 20:
                retID = R.drawable.card_18;
                break;

            case 21:
                retID = R.drawable.card_19;
                break;

            case 22:
                retID = R.drawable.card_20;
                break;

            case 23:
                retID = R.drawable.card_21;
                break;

            case 24:
                retID = R.drawable.card_22;
                break;

            case 25:
                retID = R.drawable.card_23;
                break;

            case 26:
                retID = R.drawable.card_24;
                break;

            case 27:
                retID = R.drawable.card_25;
                break;

            case 28:
                retID = R.drawable.card_26;
                break;

            case 29:
                retID = R.drawable.card_27;
                break;

            case 30:
                retID = R.drawable.card_28;
                break;

            case 31:
                retID = R.drawable.card_29;
                break;

            case 32:
                retID = R.drawable.card_30;
                break;

            case 33:
                retID = R.drawable.card_31;
                break;

            case 34:
                retID = R.drawable.card_32;
                break;

            case 35:
                retID = R.drawable.card_33;
                break;

            case 36:
                retID = R.drawable.card_34;
                break;

            case 37:
                retID = R.drawable.card_35;
                break;

            case 38:
                retID = R.drawable.card_36;
                break;

            case 39:
                retID = R.drawable.card_37;
                break;

            case 40:
                retID = R.drawable.card_38;
                break;

            case 41:
                retID = R.drawable.card_39;
                break;

            case 42:
                retID = R.drawable.card_40;
                break;

            case 43:
                retID = R.drawable.card_41;
                break;

            case 44:
                retID = R.drawable.card_42;
                break;

            case 45:
                retID = R.drawable.card_43;
                break;

            case 46:
                retID = R.drawable.card_44;
                break;

            case 47:
                retID = R.drawable.card_45;
                break;

            case 48:
                retID = R.drawable.card_46;
                break;

            case 49:
                retID = R.drawable.card_47;
                break;

            case 50:
                retID = R.drawable.card_48;
                break;

            case 51:
                // Code 51 is the two of clubs when deuces are not wild; card_49 to card_52 are the
                // plain twos.
                retID = R.drawable.card_49;
                break;

            case 52:
                retID = R.drawable.card_50;
                break;

            case 53:
                retID = R.drawable.card_51;
                break;

            case 54:
                retID = R.drawable.card_52;
                break;

            case 55:
                // Codes 55 to 58 are the same four twos as codes 51 to 54 but with the wild image.
                // getCardIDSmall emits them only when useDeuces is true, so a change to the twos
                // here must be mirrored there.
                retID = R.drawable.card_49_wild;
                break;

            case 56:
                retID = R.drawable.card_50_wild;
                break;

            case 57:
                retID = R.drawable.card_51_wild;
                break;

            case 58:
                retID = R.drawable.card_52_wild;
                break;

            // Reached for code 2, for negative codes and for anything above 58.
            default:
                retID = -1;
                break;

        }
        return retID;
    }

    /**
     * Picks the full-size drawable for a card directly from its suit and type, without the integer
     * codes. Red and black jokers return at once. Every other card goes through a chain that walks
     * ranks from ace to two and, within each rank, suits in clubs, spades, hearts, diamonds order.
     * The image index is therefore 4 × rank position + suit position + 1; for the queen of hearts
     * that is 4 × 2 + 2 + 1 = 11, giving card_11.
     */
    public int getCardID(Card card, boolean useDeuces) {
        // Starts at 0 so the joker block can tell whether it found a match, and so a card that
        // matches no branch below comes back as 0.
        int retID = 0;

        // A Joker whose type is neither red nor black leaves retID at 0 and falls through to the
        // suit and type checks below, which then read its suit and type like any other card.
        if (card instanceof Joker) {
            Joker tmpJoker = (Joker) card;

            if (tmpJoker.getJokerType() == JokerType.RED_JOKER)
                retID = R.drawable.red_joker;
            else if (tmpJoker.getJokerType() == JokerType.BLACK_JOKER)
                retID = R.drawable.black_joker;

        // Android resource IDs are nonzero, so a nonzero value here means one of the two joker
        // images was chosen and the suit checks can be skipped.
        if (retID != 0)
            return retID;
        }

        // Ranks from ace to three map the same way whatever useDeuces is. Only the eight branches
        // for twos test the flag, and each suit's pair chooses between the plain image (card_49 to
        // card_52) and its _wild counterpart.
        if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.ACE)
            retID = R.drawable.card_1;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.ACE)
            retID = R.drawable.card_2;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.ACE)
            retID = R.drawable.card_3;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.ACE)
            retID = R.drawable.card_4;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.KING)
            retID = R.drawable.card_5;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.KING)
            retID = R.drawable.card_6;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.KING)
            retID = R.drawable.card_7;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.KING)
            retID = R.drawable.card_8;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.QUEEN)
            retID = R.drawable.card_9;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.QUEEN)
            retID = R.drawable.card_10;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.QUEEN)
            retID = R.drawable.card_11;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.QUEEN)
            retID = R.drawable.card_12;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.JACK)
            retID = R.drawable.card_13;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.JACK)
            retID = R.drawable.card_14;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.JACK)
            retID = R.drawable.card_15;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.JACK)
            retID = R.drawable.card_16;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.TEN)
            retID = R.drawable.card_17;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.TEN)
            retID = R.drawable.card_18;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.TEN)
            retID = R.drawable.card_19;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.TEN)
            retID = R.drawable.card_20;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.NINE)
            retID = R.drawable.card_21;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.NINE)
            retID = R.drawable.card_22;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.NINE)
            retID = R.drawable.card_23;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.NINE)
            retID = R.drawable.card_24;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.EIGHT)
            retID = R.drawable.card_25;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.EIGHT)
            retID = R.drawable.card_26;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.EIGHT)
            retID = R.drawable.card_27;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.EIGHT)
            retID = R.drawable.card_28;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.SEVEN)
            retID = R.drawable.card_29;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.SEVEN)
            retID = R.drawable.card_30;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.SEVEN)
            retID = R.drawable.card_31;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.SEVEN)
            retID = R.drawable.card_32;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.SIX)
            retID = R.drawable.card_33;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.SIX)
            retID = R.drawable.card_34;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.SIX)
            retID = R.drawable.card_35;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.SIX)
            retID = R.drawable.card_36;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.FIVE)
            retID = R.drawable.card_37;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.FIVE)
            retID = R.drawable.card_38;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.FIVE)
            retID = R.drawable.card_39;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.FIVE)
            retID = R.drawable.card_40;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.FOUR)
            retID = R.drawable.card_41;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.FOUR)
            retID = R.drawable.card_42;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.FOUR)
            retID = R.drawable.card_43;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.FOUR)
            retID = R.drawable.card_44;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.THREE)
            retID = R.drawable.card_45;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.THREE)
            retID = R.drawable.card_46;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.THREE)
            retID = R.drawable.card_47;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.THREE)
            retID = R.drawable.card_48;
        else if (useDeuces == false && card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.TWO)
            retID = R.drawable.card_49;
        else if (useDeuces == false && card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.TWO)
            retID = R.drawable.card_50;
        else if (useDeuces == false && card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.TWO)
            retID = R.drawable.card_51;
        else if (useDeuces == false && card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.TWO)
            retID = R.drawable.card_52;
        else if (useDeuces == true && card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.TWO)
            retID = R.drawable.card_49_wild;
        else if (useDeuces == true && card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.TWO)
            retID = R.drawable.card_50_wild;
        else if (useDeuces == true && card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.TWO)
            retID = R.drawable.card_51_wild;
        else if (useDeuces == true && card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.TWO)
            retID = R.drawable.card_52_wild;

        // Returns 0 when no branch matched, whereas getCardID(int) uses -1 for a code it does not
        // know.
        return retID;
    }






    /**
     * Produces the integer code that getCardID(int) understands, in the same order as
     * getCardID(Card, boolean) shifted by 2. Jokers get 0 and 1, ace to three and the plain twos
     * get 4 × rank position + suit position + 3, and the wild twos take 55 to 58. Example: the two
     * of diamonds is code 54 with useDeuces false, which resolves to card_52, and code 58 with
     * useDeuces true, which resolves to card_52_wild.
     */
    public int getCardIDSmall(Card card, boolean useDeuces) {
        // Stays 0 when no branch matches; this method never produces code 2.
        int retID = 0;

        // Unlike the direct route, this block returns from inside each branch, so it needs no
        // sentinel check; a joker of any other type drops through to the suit and type chain.
        if (card instanceof Joker) {
            Joker tmpJoker = (Joker) card;

            // 0 and 1 are the joker cases at the top of getCardID(int); code 2, between them and
            // the first card code, is left unused.
            if (tmpJoker.getJokerType() == JokerType.RED_JOKER)
                return 0;
            else if (tmpJoker.getJokerType() == JokerType.BLACK_JOKER)
                return 1;
        }

        // Codes 3 to 50 cover ace down to three, four codes per rank in clubs, spades, hearts,
        // diamonds order; for example, the jack of hearts is 4 × 3 + 2 + 3 = 17.
        if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.ACE)
            retID = 3;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.ACE)
            retID = 4;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.ACE)
            retID = 5;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.ACE)
            retID = 6;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.KING)
            retID = 7;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.KING)
            retID = 8;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.KING)
            retID = 9;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.KING)
            retID = 10;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.QUEEN)
            retID = 11;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.QUEEN)
            retID = 12;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.QUEEN)
            retID = 13;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.QUEEN)
            retID = 14;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.JACK)
            retID = 15;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.JACK)
            retID = 16;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.JACK)
            retID = 17;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.JACK)
            retID = 18;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.TEN)
            retID = 19;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.TEN)
            retID = 20;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.TEN)
            retID = 21;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.TEN)
            retID = 22;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.NINE)
            retID = 23;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.NINE)
            retID = 24;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.NINE)
            retID = 25;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.NINE)
            retID = 26;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.EIGHT)
            retID = 27;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.EIGHT)
            retID = 28;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.EIGHT)
            retID = 29;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.EIGHT)
            retID = 30;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.SEVEN)
            retID = 31;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.SEVEN)
            retID = 32;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.SEVEN)
            retID = 33;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.SEVEN)
            retID = 34;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.SIX)
            retID = 35;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.SIX)
            retID = 36;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.SIX)
            retID = 37;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.SIX)
            retID = 38;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.FIVE)
            retID = 39;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.FIVE)
            retID = 40;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.FIVE)
            retID = 41;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.FIVE)
            retID = 42;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.FOUR)
            retID = 43;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.FOUR)
            retID = 44;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.FOUR)
            retID = 45;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.FOUR)
            retID = 46;
        else if (card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.THREE)
            retID = 47;
        else if (card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.THREE)
            retID = 48;
        else if (card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.THREE)
            retID = 49;
        else if (card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.THREE)
            retID = 50;
        else if (useDeuces == false && card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.TWO)
            retID = 51;
        else if (useDeuces == false && card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.TWO)
            retID = 52;
        else if (useDeuces == false && card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.TWO)
            retID = 53;
        else if (useDeuces == false && card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.TWO)
            retID = 54;
        else if (useDeuces == true && card.getCardSuit() == CardSuit.CLUBS && card.getCardType() == CardType.TWO)
            retID = 55;
        else if (useDeuces == true && card.getCardSuit() == CardSuit.SPADES && card.getCardType() == CardType.TWO)
            retID = 56;
        else if (useDeuces == true && card.getCardSuit() == CardSuit.HEARTS && card.getCardType() == CardType.TWO)
            retID = 57;
        else if (useDeuces == true && card.getCardSuit() == CardSuit.DIAMONDS && card.getCardType() == CardType.TWO)
            retID = 58;

        // Any change to the branch order here must be matched in getCardID(int), which relies on
        // code N + 2 meaning card_N.
        return retID;
    }
}
