/*
 * Checks CardMatrix's card-to-drawable mapping for every suit and type, both with and without
 * deuces wild. For each card, the full drawable must be non-zero, unique within its mode, and
 * reachable again through the small id. A few fixed cards and the joker pin exact drawables.
 */
package com.gartatia.videopoker;

import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardSuit;
import com.gartatia.videopoker.cards.CardType;
import com.gartatia.videopoker.cards.Joker;
import com.gartatia.videopoker.cards.JokerType;
import com.gartatia.videopoker.ui.cardmatrix.CardMatrix;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class CardMatrixTest
{
    /**
     * The small id a won hand is sent with maps back to the card's own face, the deuces' wild
     * faces in Deuces Wild, and every card has a face of its own.
     */
    @Test
    public void aSmallIdMapsBackToItsCardsDrawable()
    {
        CardMatrix cardMatrix = CardMatrix.getInstance();
        // false is the normal deck and true the Deuces Wild one. The set is reset per mode, so a
        // card may share a face across the two modes.
        for (boolean deuces : new boolean[] {false, true})
        {
            Set<Integer> faces = new HashSet<Integer>();
            for (CardSuit suit : CardSuit.values())
            {
                for (CardType type : CardType.values())
                {
                    Card card = new Card(suit, type);
                    int face = cardMatrix.getCardID(card, deuces);
                    assertNotEquals(0, face);
                    assertEquals(card.getCardSuit() + " " + type, face, cardMatrix.getCardID(cardMatrix.getCardIDSmall(card, deuces)));
                    // add returns false for a duplicate, so two cards sharing one face fail here.
                    assertTrue(faces.add(face));
                }
            }
        }
        assertEquals(R.drawable.card_15, CardMatrix.getInstance().getCardID(new Card(CardSuit.HEARTS, CardType.JACK), false));
        // The two of clubs gets its wild face only when deuces is true, as the next line shows.
        assertEquals(R.drawable.card_49_wild, CardMatrix.getInstance().getCardID(new Card(CardSuit.CLUBS, CardType.TWO), true));
        assertEquals(R.drawable.card_49, CardMatrix.getInstance().getCardID(new Card(CardSuit.CLUBS, CardType.TWO), false));
        Joker joker = new Joker(JokerType.BLACK_JOKER);
        assertEquals(R.drawable.black_joker, cardMatrix.getCardID(cardMatrix.getCardIDSmall(joker, false)));
    }
}
