/*
 * Runs one video poker round and its double up as a state machine. setGameState applies each
 * state's entry action to the hand, the latest win and the profile, then notifies the UI listeners
 * inherited from Context. A round goes through deal(), which charges the bet and deals five cards,
 * then the DELT, DRAW and DRAWN states, where drawn() pays the win and falls straight through to
 * READY. latestWin survives READY, so doubleUp() can stake it, and doubleUpDraw settles it against
 * the dealer's card. Profile changes are saved by background tasks, and large or jackpot wins are
 * reported to the server as a comma-separated string.
 */
package com.gartatia.videopoker.context.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.gartatia.videopoker.R;
import com.gartatia.videopoker.UploadWinningToFacebookActivity;
import com.gartatia.videopoker.cards.Card;
import com.gartatia.videopoker.cards.CardUtil;
import com.gartatia.videopoker.context.Context;
import com.gartatia.videopoker.context.bet.Bet;
import com.gartatia.videopoker.context.game.wildextractor.WildExtractor;
import com.gartatia.videopoker.context.profile.Profile;
import com.gartatia.videopoker.context.wintable.Jackpot;
import com.gartatia.videopoker.context.wintable.WinTable;
import com.gartatia.videopoker.dealer.Dealer;
import com.gartatia.videopoker.dealer.StandardDealer;
import com.gartatia.videopoker.serverinterface.ClientInterface;
import com.gartatia.videopoker.tasks.ServerTaskListener;
import com.gartatia.videopoker.tasks.ServerTaskResult;
import com.gartatia.videopoker.tasks.addwintask.AddWinTask;
import com.gartatia.videopoker.tasks.playerranktask.PlayerRankServerTaskResult;
import com.gartatia.videopoker.tasks.saveprofile.SaveProfileTask;
import com.gartatia.videopoker.tasks.saveprofile.SaveProfileTaskResult;
import com.gartatia.videopoker.tasks.winsrequesttask.WinsRequestOTAStringConverter;
import com.gartatia.videopoker.ui.cardmatrix.CardMatrix;
import com.gartatia.videopoker.ui.soundmanager.SoundManager;
import com.gartatia.videopoker.ui.soundmanager.SoundName;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

/**
 * Subclasses supply the win table, and setProfile must be called before any method that reads or
 * changes credits.
 */
public abstract class Game extends Context implements ServerTaskListener
{
    /**
     * Every 30th successful deal sets adShowed and restarts the count.
     */
    private final static int adDisplayCount = 30;
    
    private Activity context;
    private WinTable winTable;
    private WildExtractor wildExtractor;
    private ClientInterface clientInterface;
    private String gameName;
    private int dealCount;
    private boolean adShowed;
    /**
     * Hand positions replaced since the last deal or DRAW. sendWinToServer uses it to mark which
     * cards were kept.
     */
    private List<Integer> redrawnIndices;
    private GameState gameState;
    /**
     * Five positions. During a double up, position 0 holds the dealer's card and positions 1 to 4
     * start as null.
     */
    private List<Card> gameCards;
    /**
     * Null when the current hand has no win. It is set at DELT and DRAWN, doubled by a won double
     * up, and cleared by a lost one.
     */
    private Win latestWin;
    private Dealer dealer;
    /**
     * A separate dealer used only for double up cards. It is reset each time a double up starts.
     */
    private StandardDealer doubleUpDealer;
    private Bet bet;
    private Profile profile;
    private AdView adView;
    
    /**
     * initializeWinTable is called from this constructor before any subclass constructor body
     * runs, so an override must not depend on subclass fields. The bet starts at 1 and no profile
     * is set yet.
     */
    public Game(final Activity context, WildExtractor wildExtractor, ClientInterface clientInterface, String gameName, Dealer dealer)
    {
    	this.context = context;  
        this.wildExtractor = wildExtractor;
        this.clientInterface = clientInterface;
        this.gameName = gameName;
        this.dealCount = 0;
        this.adShowed = false;
        this.redrawnIndices = new LinkedList<Integer>();
        this.gameState = GameState.UNSET;
        this.gameCards = new LinkedList<Card>();
        this.latestWin = null;
        
        this.dealer = dealer;
        this.dealer.reset();
        
        this.doubleUpDealer = new StandardDealer();
        this.doubleUpDealer.reset();
        
        this.bet = new Bet(1);
        
        this.adView = null;
        
        winTable = this.initializeWinTable();
    }
    
    public void setAdView(AdView adView)
    {
    	this.adView = adView;
    }
    
    public abstract WinTable initializeWinTable();
    
    /**
     * Credits and points are only taken back while a double up is open. The win was already paid
     * when the hand was drawn, so staking it means withdrawing it first. The save goes straight
     * through clientInterface rather than through a task.
     */
    public void removeDouble()
    {
    	if(this.getGameState() == GameState.DOUBLE_UP)
    	{
    		this.profile.setCredits(this.profile.getCredits() - this.latestWin.getWinAmount());
            this.profile.removePoints(this.latestWin.getWinAmount());
            this.clientInterface.saveProfile(this.profile);
    	}
    }
    
    public void setProfile(Profile profile)
    {
        this.profile = profile;
    }
    
    /**
     * Each state change runs that state's entry action and then notifies the listeners once. DRAWN
     * also calls this method again with READY, so listeners see DRAWN with the final hand and then
     * READY with an empty one.
     */
    @SuppressLint("NewApi")
    public void setGameState(GameState gameState)
    {
        this.gameState = gameState;
        
        switch(this.gameState)
        {
            case UNSET:
            {
                
            } break;
            case READY:
            {
                // READY leaves latestWin untouched, so a win can still be doubled after the hand
                // is cleared.
                this.gameCards.clear();
                this.dealer.reset();
            } break;
            case DEAL:
            {
                // The hand is cleared first: a double up left without drawing still holds the
                // dealer's card and four placeholders.
                this.latestWin = null;
                this.gameCards.clear();
                
                for(int i = 0; i < 5; i++)
                {
                    // The dealer is not reset here; it was reset on entering READY or NO_CREDITS.
                    this.gameCards.add(this.dealer.nextCard());
                }
            } break;
            case DELT:
            {
                // Evaluates the dealt hand before any draw, for display only; nothing is paid at
                // this point.
                this.latestWin = this.winTable.evaluateWin(this.gameCards);
            } break;
            case DRAW:
            {
                // redrawnIndices collects the positions replaced by redrawCard during the draw.
                this.redrawnIndices.clear();
            } break;
            case DRAWN:
            {
                // Only the hand after the draw is paid.
                this.latestWin = this.winTable.evaluateWin(this.gameCards);
                
                if(this.latestWin != null)
                {
                    if(this.latestWin.isJackpot())
                    {
                        // A jackpot pays the jackpot amount instead of the rule's bet-based win
                        // amount, counts as a royal flush win, and is always reported to the
                        // server.
                        this.profile.setCredits(this.profile.getCredits() + ((Jackpot) this.latestWin.getWinRule()).getJackpotAmount());
                        this.profile.addPoints(((Jackpot) this.latestWin.getWinRule()).getJackpotAmount());
                        this.profile.setRoyalFlushWins(this.profile.getRoyalFlushWins() + 1);                        
                        SoundManager.getInstance(this.context).playSound(SoundName.JACKPOT_WIN, !this.clientInterface.isSoundOn());
                        
                        this.sendWinToServer(false, true);
                    }
                    else
                    {
                        this.profile.setCredits(this.profile.getCredits() + this.latestWin.getWinAmount());
                        this.profile.addPoints(this.latestWin.getWinAmount());
                        
                        // Wins of up to 100 play the small sound and are not reported; for
                        // example, 100 stays local while 101 plays the large sound and is sent.
                        if(this.latestWin.getWinAmount() <= 100)
                        {
                            SoundManager.getInstance(this.context).playSound(SoundName.SMALL_WIN, !this.clientInterface.isSoundOn());
                        }
                        else
                        {
                            SoundManager.getInstance(this.context).playSound(SoundName.LARGE_WIN, !this.clientInterface.isSoundOn());
                            
                            this.sendWinToServer(false, false);
                        }
                    }
                }
                
                // The profile is saved after every drawn hand, whether or not it won.
                SaveProfileTask profileSaver = new SaveProfileTask(context, "Saving, please wait...", this.profile, this.clientInterface);
                profileSaver.setTaskListener(this);
            
                // On Honeycomb and later, AsyncTask.execute runs tasks one at a time on a single
                // background thread, so the task is placed on the thread pool instead.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    profileSaver.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else
                {
                    profileSaver.execute();
                }
            } break;
            case NO_CREDITS:
            {
                this.gameCards.clear();
                this.dealer.reset();
            } break;
            case DOUBLE_UP:
            {
            	this.gameCards.clear();
            	this.dealer.reset();
            	this.doubleUpDealer.reset();
            	
            	// Only the dealer's card is dealt now. The four nulls keep the list at five so
            	// redrawCard can set positions 1 to 4.
            	this.gameCards.add(this.doubleUpDealer.nextCard());
            	this.gameCards.add(null);
            	this.gameCards.add(null);
            	this.gameCards.add(null);
            	this.gameCards.add(null);
            } break;
            default:
            {
                
            } break;
        }
        
        this.notifyContextListeners();
        
        // DRAWN is transient; the round ends in READY.
        if(gameState == GameState.DRAWN)
        {
            this.setGameState(GameState.READY);
        }
    }
    
    public Dealer getDealer()
    {
        return this.dealer;
    }
    
    public StandardDealer getDoubleUpDealer()
    {
    	return this.doubleUpDealer;
    }
    
    public WildExtractor getWildExtractor()
    {
        return this.wildExtractor;
    }
    
    public String getGameName()
    {
        return this.gameName;
    }
    
    public void setBetAmount(int betAmount)
    {
        this.bet.setBetAmount(betAmount);
        this.notifyContextListeners();
    }
    
    public Profile getProfile()
    {
        return this.profile;
    }
    
    public Bet getBet()
    {
        return this.bet;
    }
    
    public Win getLatestWin()
    {
        return this.latestWin;
    }
    
    public List<Card> getGameCards()
    {
        return this.gameCards;
    }
    
    public WinTable getWinTable()
    {
        return this.winTable;
    }

    /**
     * Ignored when the hand has no win.
     */
    public void doubleUp()
    {
        if(this.latestWin != null)
        {
            this.setGameState(GameState.DOUBLE_UP);
        }
    }
    
    @SuppressLint("NewApi")
	public void doubleUpDraw(int cardIndex)
    {
    	// Fills positions 1 to 4, then keeps only the chosen index in redrawnIndices. The chosen
    	// index must be 1 to 4; index 0 compares the dealer card with itself and always ties.
    	for(int i = 1; i < 5; i++)
    	{
    		this.redrawCard(i, this.doubleUpDealer);
    	}
    	
    	this.redrawnIndices.clear();
    	this.redrawnIndices.add(cardIndex);
    	
    	// The first card is the dealer's card, the chosen one is the player's
    	int dealerRank = CardUtil.getInstance().getCardRank(this.gameCards.get(0).getCardType());
    	int playerRank = CardUtil.getInstance().getCardRank(this.gameCards.get(cardIndex).getCardType());
    	
    	// On a higher card the stake is withdrawn and the doubled amount credited. For example, a
    	// win of 40 takes 40 away and adds 80, a net gain of 40, and latestWin now holds 80.
    	if(playerRank > dealerRank)
    	{
            this.profile.setCredits(this.profile.getCredits() - this.latestWin.getWinAmount());
            this.profile.removePoints(this.latestWin.getWinAmount());
    		
    		this.latestWin.setWinAmount(this.latestWin.getWinAmount() * 2);
    		
    		this.profile.setCredits(this.profile.getCredits() + this.latestWin.getWinAmount());
            this.profile.addPoints(this.latestWin.getWinAmount());
    		
    		SaveProfileTask profileSaver = new SaveProfileTask(context, "Saving, please wait...", this.profile, this.clientInterface);
            profileSaver.setTaskListener(this);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                profileSaver.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else
            {
                profileSaver.execute();
            }
    		
    		if(this.latestWin.getWinAmount() <= 100)
            {
                SoundManager.getInstance(this.context).playSound(SoundName.SMALL_WIN, !this.clientInterface.isSoundOn());
            }
            else
            {
                SoundManager.getInstance(this.context).playSound(SoundName.LARGE_WIN, !this.clientInterface.isSoundOn());

                // The report is sent after the amount has doubled, so the server receives the
                // doubled value with the double-win flag set.
                this.sendWinToServer(true, false);
            }
    		
    		this.setGameState(GameState.DOUBLE_UP_WIN);
    	}
    	else if(playerRank < dealerRank)
    	{
    		// A lower card forfeits the staked win, and clearing latestWin means a further
    		// doubleUp() does nothing.
    		this.profile.setCredits(this.profile.getCredits() - this.latestWin.getWinAmount());
            this.profile.removePoints(this.latestWin.getWinAmount());
    		
    		SaveProfileTask profileSaver = new SaveProfileTask(context, "Saving, please wait...", this.profile, this.clientInterface);
            profileSaver.setTaskListener(this);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                profileSaver.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else
            {
                profileSaver.execute();
            }
    		
    		this.latestWin = null;
    		SoundManager.getInstance(this.context).playSound(SoundName.LOST, !this.clientInterface.isSoundOn());
    		this.setGameState(GameState.DOUBLE_UP_LOST);
    	}
    	else
    	{
    		// On equal ranks no credits change and latestWin is kept, so the same win can be
    		// staked again.
    		this.setGameState(GameState.DOUBLE_UP_DRAW);
    	}
    	
    	// Every outcome ends in READY, which clears the double up cards after listeners have seen
    	// the result state.
    	this.setGameState(GameState.READY);
    }
    
    /**
     * Requires latestWin to be set. Jackpot wins cannot be doubled.
     */
    public boolean canDoubleUp()
    {
    	return !this.latestWin.isJackpot();
    }
    
    @SuppressLint("NewApi")
    public void deal()
    {
        // Cleared for every deal attempt, including a refused one.
        this.redrawnIndices.clear();

        // If credits are short, nothing is charged and the hand is cleared through NO_CREDITS.
        if(this.profile.getCredits() < this.bet.getBetAmount())
        {
            this.setGameState(GameState.NO_CREDITS);
        }
        else
        {
        	this.dealCount++;
        	
        	if(this.dealCount == Game.adDisplayCount)
        	{
        		this.dealCount = 0;
        		this.adShowed = true;
        	}
        	
            // The bet is taken before entering DEAL, so listeners notified by the deal already see
            // the reduced credits. Points are not reduced by the bet.
            this.profile.setCredits(this.profile.getCredits() - this.bet.getBetAmount());
            this.setGameState(GameState.DEAL);
            
            SaveProfileTask profileSaver = new SaveProfileTask(context, "Saving, please wait...", this.profile, this.clientInterface);
            profileSaver.setTaskListener(this);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                profileSaver.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else
            {
                profileSaver.execute();
            }
        }
    }

    public ClientInterface getClientInterface()
    {
        return this.clientInterface;
    }
    
    public void draw()
    {
        // Cards replaced with redrawCard after this call and before drawn() are the ones DRAWN
        // evaluates and sendWinToServer marks as not kept.
        this.setGameState(GameState.DRAW);
    }
    
    public void drawn()
    {
        this.setGameState(GameState.DRAWN);
    }
    
    public GameState getGameState()
    {
        return this.gameState;
    }
    
    /**
     * The index must already exist, since set replaces and never appends. The index is recorded in
     * redrawnIndices.
     */
    public void redrawCard(int gameCardIndex, Dealer redrawDealer)
    {
        this.gameCards.set(gameCardIndex, redrawDealer.nextCard());
        this.redrawnIndices.add(gameCardIndex);
    }
    
    @Override
    public void taskDone(ServerTaskResult result)
    {
        // Save results need no action. A successful player rank result triggers a UI refresh, and
        // any other result type is ignored.
        if(result instanceof SaveProfileTaskResult)
        {
        }
        else if(result instanceof PlayerRankServerTaskResult)
        {
            if(result.isSuccess())
            {
                this.notifyContextListeners();
            }
        }
    }
    
    public void shareOnFacebook(Win win)
    {
    	// The message shows the jackpot amount for a jackpot and the win amount otherwise.
    	int creditsWon = 0;
    	if(win.isJackpot())
        {
           creditsWon = ((Jackpot) win.getWinRule()).getJackpotAmount();
        }
        else
        {
           creditsWon = win.getWinAmount();
        }
    	
    	// The ad is hidden during the capture so it does not appear in the shared image, and it is
    	// shown again right after.
    	if(this.adView != null)
    	{
    		this.adView.setVisibility(View.INVISIBLE);
    	}
    	
    	View view = this.context.findViewById(R.id.card_slots).getRootView();
        view.setDrawingCacheEnabled(true);
        // The cached bitmap is copied because the drawing cache is released when it is disabled on
        // the next line.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        
        if(this.adView != null)
    	{
    		this.adView.setVisibility(View.VISIBLE);
    	}

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The screenshot is sent to the upload activity as full-quality JPEG bytes, together with
        // the player name and a text such as the rule description, credits won and game name.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bitmapdata = bos.toByteArray();

        Intent uploadActivityIntent = new Intent(this.context, UploadWinningToFacebookActivity.class);

        uploadActivityIntent.putExtra("image_data", bitmapdata);        
        uploadActivityIntent.putExtra("player_name", this.profile.getPlayerName());
        uploadActivityIntent.putExtra("message", "I just won " + win.getWinRule().getDescription() + " (" + creditsWon + " credits) in " + this.getGameName());

        this.context.startActivity(uploadActivityIntent);
    }
    
    @SuppressLint("NewApi")
	public void sendWinToServer(boolean doubleWin, boolean isJackpot)
    {
        // Uses the current time in milliseconds since the epoch as the first field.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        
        long currentTime = calendar.getTimeInMillis();
        
        // The card IDs use a separate form only when the game name is exactly "DEUCES WILD".
        boolean deuces = "DEUCES WILD".equals(this.getGameName());
        
        String playerName = this.profile.getPlayerName();
        String gameName = this.getGameName();
        String winName = this.latestWin.getWinRule().getDescription();
        // Requires latestWin to be set; a jackpot reports the jackpot amount.
        int winAmount = !isJackpot ? this.latestWin.getWinAmount() : ((Jackpot) this.latestWin.getWinRule()).getJackpotAmount();
        
        String gameCardsString = "";

        int i = 0;
        
        // Each card is followed by a flag; its meaning is inverted for double up wins
        for(Card card : this.gameCards)
        {
        	int held;
        	
        	// In a normal hand, replaced positions get 0 and kept ones get 1, so replacing
        	// positions 1 and 3 gives flags 1,0,1,0,1. After doubleUpDraw only the chosen position
        	// is recorded, so on a double up win that card gets 1 and the rest get 0.
        	if(this.redrawnIndices.contains(i))
        	{
        		if(doubleWin)
        		{
        			held = 1;
        		}
        		else
        		{
        			held = 0;
        		}
        		
        	}
        	else
        	{
        		if(doubleWin)
        		{
        		    held = 0;
        		}
        		else
        		{
        		    held = 1;
        		}
        	}
        	
            gameCardsString += CardMatrix.getInstance().getCardIDSmall(card, deuces) + "," + held;
            i++;
            
            // A comma separates pairs but is not added after the last one.
            if(i != this.gameCards.size())
            {
                gameCardsString += ",";
            }
        }
        
        String doubleWinStr = doubleWin ? "1" : "0";
        
        // Fields in order: time, double-win flag, player name, game ID, win rule ID, amount, then
        // one card ID and kept flag per hand position.
        String addWinOTAString = currentTime + "," + doubleWinStr + "," + playerName + "," + WinsRequestOTAStringConverter.getGameID(gameName) + "," + WinsRequestOTAStringConverter.getWinRuleID(winName) + "," + winAmount + "," + gameCardsString;
        
        AddWinTask addWinTask = new AddWinTask(this.context);
        addWinTask.setTaskListener(this);
        
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
        	addWinTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, addWinOTAString);
        }
        else
        {
        	addWinTask.execute(addWinOTAString);
        }
    }

	/**
	 * Stays true after the 30th deal until it is cleared with setAdShowed(false).
	 */
	public boolean isAdShowed() {
		return adShowed;
	}

	public void setAdShowed(boolean adShowed) {
		this.adShowed = adShowed;
	}
}
