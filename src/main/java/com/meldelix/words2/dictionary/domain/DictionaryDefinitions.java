/*
 * Turns one JSON dictionary entry into display-ready fields and plays the word's pronunciation
 * audio. The constructor reads the rich text and the IPA with HTML tags replaced by spaces, an
 * optional leaderboard top scorer, an audio URL, and a definitions object. The definitions keys
 * are sorted by reorder() against two static ordering tables, and each key then becomes a
 * PartsOfSpeech holding its non-empty meanings. Audio is lazy: the first startPronunciation() call
 * only prepares a player asynchronously with this object as listener, and onPrepared() calls
 * startPronunciation() again, which then starts playback. release() drops the player, so the next
 * play request prepares a fresh one.
 */
package com.meldelix.words2.dictionary.domain;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustVideoBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.audio.ReferencedMediaPlayer;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.user.UserUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryDefinitions
        implements MediaPlayer.OnPreparedListener {
    private final static String TAG = "DictionaryDefinitions";

    /**
     * Assigned after JSON parsing in the constructor and replaceable through setWord.
     */
    private String word;
    /**
     * entryRich and pronunciationIpa start as empty strings, so a missing key or an early parse
     * failure leaves "" rather than null.
     */
    public String entryRich = "";
    public String pronunciationIpa = "";
    /**
     * Null means no audio; the constructor also maps an empty value or the literal text "null" to
     * null, which is the condition hasAudio() tests.
     */
    private String audioFile = null;
    /**
     * Non-null from prepareAudio() until releaseAudio(); startPronunciation uses its presence to
     * choose between preparing and playing.
     */
    private ReferencedMediaPlayer audioPlayer = null;
    /**
     * Stays null when the entry has no definitions object or no keys; if keys exist but none
     * yields a non-empty meaning, it becomes an empty list instead.
     */
    public List<PartsOfSpeech> partsOfSpeech = null;
    /**
     * Static and shared by every instance; reorder() reads both tables, and they are assigned only
     * inside the guarded initializer below.
     */
    public static String[] partOfSpeechOrder = null;
    public static String[] trailingSectionOrder = null;

    // The ordering tables are only filled in when SafeDK has the Adjust SDK enabled
    static
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dictionary/domain/DictionaryDefinitions;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/dictionary/domain/DictionaryDefinitions;-><clinit>()V");

            partOfSpeechOrder = new String[] {
                    "adjective",
                    "adverb",
                    "auxiliary verb",
                    "conjunction",
                    "definite article",
                    "indefinite artcle",
                    "interjection",
                    "noun",
                    "plural noun",
                    "plural pronoun",
                    "prefix",
                    "preposition",
                    "pronoun/pron.",
                    "verb",
                    "verb imperative/verb impers",
                    "Verb indirect",
                    "Verb transitive",
                    "noun [plural pis.]",
                    "verb (used with object)",
                    "verb (used without object)"};

            trailingSectionOrder = new String[] {
                    "verb phrase",
                    "Idiom",
                    "PI",
                    "Origin",
                    "etymology"
            };

            startTimeStats.stopMeasure("Lcom/meldelix/words2/dictionary/domain/DictionaryDefinitions;-><clinit>()V");
        }
    }

    /**
     * Inner (non-static) class, so each instance is tied to a DictionaryDefinitions; the
     * constructor creates it with this.new, and meanings starts as an empty list ready for add().
     */
    public class PartsOfSpeech {
        public String partOfSpeech = "";
        public List<String> meanings = null;

        public PartsOfSpeech() {
            this.partOfSpeech = "";
            this.meanings = new ArrayList<String>();
        }
    }

    public String getWord() {
        return this.word;
    }

    //
    // MediaPlayer.OnPreparedListener
    //
    @Override
    public void onPrepared(MediaPlayer mp) {
        this.startPronunciation();
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * A value of -1 marks "not provided": rarity stays -1.0 unless the entry has a rarity key, and
     * topScoreUserId and topScore stay -1 when there is no top_scorer object.
     */
    private float rarity = -1.0f;
    private String etymology = null;
    private String sentence = null;

    private long topScoreUserId = -1;
    private int topScore = -1;
    /**
     * Empty until loadTopScoreUser fills it from a top scorer's user object.
     */
    private String topScoreUserName = "";

    public DictionaryDefinitions(final JSONObject entry, final String word) {
        // A JSONException from any step below is reported and ends parsing early, so fields after
        // the failing step keep their defaults; word is still assigned after the catch.
        try {
            this.entryRich = this.stripHtml(entry.optString("entry_rich"));
            this.pronunciationIpa = this.stripHtml(entry.optString("pronunciation_ipa"));

            final JSONObject leaderboard = entry.optJSONObject("leaderboard");
            if (leaderboard != null) {
                // Each level is read with optJSONObject, so a missing leaderboard, top_scorer or
                // user just skips the rest of that branch.
                final JSONObject topScoreDetailObject = leaderboard.optJSONObject("top_scorer");
                if (topScoreDetailObject != null) {
                    JSONObject user = topScoreDetailObject.optJSONObject("user");
                    if (user != null) {
                        // loadTopScoreUser runs before the id is stored and throws JSONException
                        // through getLong if the user has no usable id, which leaves
                        // topScoreUserId at -1.
                        this.loadTopScoreUser(user);
                        this.topScoreUserId = user.optLong("id");
                    }

                    // Set whenever top_scorer exists, even without a user; optInt gives 0 if score
                    // is missing.
                    this.topScore = topScoreDetailObject.optInt("score");
                }
            }

            this.audioFile = entry.optString("audio_file");
            // optString returns "" for an absent key, and a JSON null comes back as the text
            // "null"; both mean no audio.
            if (TextUtils.isEmpty(this.audioFile) || "null".equals(this.audioFile)) {
                this.audioFile = null;
            }

            final JSONObject definitions = entry.optJSONObject("definitions");
            if (definitions != null) {
                // JSONObject key order is not guaranteed, so the keys are copied into a list and
                // reordered rather than used in iteration order.
                Iterator<String> partsOfSpeech = definitions.keys();

                ArrayList<String> keys = new ArrayList<String>();
                while (partsOfSpeech.hasNext()) {
                    final String key = partsOfSpeech.next();
                    keys.add(key);
                }

                // For example, keys [noun, Origin, slang, adjective] become [adjective, noun,
                // slang, Origin]: known parts of speech come first in table order, unlisted keys
                // next in their original order, and trailing sections last.
                ArrayList<String> reorderedKeys = reorder(keys);

                final int numParts = reorderedKeys.size();
                if (numParts > 0) {
                    this.partsOfSpeech = new ArrayList<DictionaryDefinitions.PartsOfSpeech>();

                    for (int i = 0; i < numParts; i++) {
                        final String part = reorderedKeys.get(i);
                        // A key whose value is not an array is skipped, and so is one whose array
                        // gives no non-empty strings, so partsOfSpeech holds only sections with at
                        // least one meaning.
                        final JSONArray meanings = definitions.optJSONArray(part);
                        if (meanings == null) {
                            continue;
                        }

                        final PartsOfSpeech newPartOfSpeech = this.new PartsOfSpeech();
                        newPartOfSpeech.partOfSpeech = part;

                        final int numMeanings = meanings.length();
                        for (int j = 0; j < numMeanings; j++) {
                            // Empty strings are dropped, so a section never lists blank meanings.
                            if (!TextUtils.isEmpty(meanings.optString(j))) {
                                newPartOfSpeech.meanings.add(meanings.getString(j));
                            }
                        }

                        if (!newPartOfSpeech.meanings.isEmpty()) {
                            this.partsOfSpeech.add(newPartOfSpeech);
                        }
                    }
                }
            }

            if (entry.has("rarity")) {
                // The current -1.0 is passed as the fallback, so a rarity value that cannot be
                // read as a number keeps -1.0.
                this.rarity = (float) entry.optDouble("rarity", this.rarity);
            }

            if (entry.has("etymology")) {
                this.etymology = entry.optString("etymology");
            }

            if (entry.has("example")) {
                this.sentence = entry.optString("example");
            }
        } catch (final JSONException e) {
            Words2Application.getInstance().caughtException(e);
        }

        this.word = word;
    }

    public void release() {
        this.releaseAudio();
    }

    public boolean hasAudio() {
        return (this.audioFile != null);
    }

    public String getAudioHttp() {
        String result = null;

        result = this.audioFile;

        return result;
    }

    /**
     * Only one player is kept: a call while one exists, or a call with no audio URL, does nothing.
     */
    private void prepareAudio() {
        if (this.audioPlayer != null) {
            return;
        }

        final String audioHttpPath = this.getAudioHttp();
        if (audioHttpPath == null) {
            return;
        }

        // Any exception while creating or configuring the player leaves playerCreated false, and
        // the partly built player is then released so audioPlayer goes back to null.
        boolean playerCreated = false;
        try {
            this.audioPlayer = new ReferencedMediaPlayer();
            this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.audioPlayer.setDataSource(audioHttpPath);
            this.audioPlayer.setOnPreparedListener(this);
            this.audioPlayer.prepareAsync();
            playerCreated = true;
        } catch (final Exception e) {
        }

        if (!playerCreated) {
            this.releaseAudio();
        }
    }

    /**
     * audioPlayer is cleared only after release() succeeds; if release throws, the exception is
     * reported and the old reference is kept.
     */
    private void releaseAudio() {
        if (this.audioPlayer != null) {
            try {
                this.audioPlayer.release();
                this.audioPlayer = null;
            } catch (final Exception e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    /**
     * With no player, this call only starts preparation and returns; playback begins later, when
     * onPrepared calls back into this method.
     */
    public void startPronunciation() {
        if (this.audioPlayer == null) {
            this.prepareAudio();
        } else {
            AdjustVideoBridge.MediaPlayerStart(this.audioPlayer);
        }
    }

    /**
     * Only a playing player is stopped and released; a prepared but idle player is kept for the
     * next startPronunciation.
     */
    public void stopPronunciation() {
        if (this.audioPlayer != null) {
            if (this.audioPlayer.isPlaying()) {
                this.audioPlayer.stop();
                this.releaseAudio();
            }
        }
    }

    /**
     * Each tag, matched non-greedily from "<" to the nearest ">", becomes one space, so
     * "<b>cat</b>s" gives " cat s"; null or empty input returns "".
     */
    private String stripHtml(final String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }

        final Pattern p = Pattern.compile("<.*?>");
        final Matcher m = p.matcher(html);

        final StringBuffer newText = new StringBuffer(html.length());
        while (m.find()) {
            m.appendReplacement(newText, " ");
        }
        // appendTail copies the text after the last tag, which the replacement loop alone would
        // leave out.
        m.appendTail(newText);

        return newText.toString();
    }

    /**
     * Changes the caller's list: each matched key is removed, so afterwards keys holds only the
     * unlisted ones. Matching is exact and case-sensitive, so "Noun" does not match "noun", and
     * remove() drops one occurrence per table entry.
     */
    public ArrayList<String> reorder(ArrayList<String> keys) {
        ArrayList<String> topList = new ArrayList<String>();
        ArrayList<String> bottomList = new ArrayList<String>();
        for (int i = 0; i < partOfSpeechOrder.length; i++) {
            String currentPart = partOfSpeechOrder[i];

            if (keys.contains(currentPart)) {
                topList.add(currentPart);
                keys.remove(currentPart);
            }
        }

        for (int i = 0; i < trailingSectionOrder.length; i++) {
            String currentPart = trailingSectionOrder[i];

            if (keys.contains(currentPart)) {
                bottomList.add(currentPart);
                keys.remove(currentPart);
            }
        }

        topList.addAll(keys);
        topList.addAll(bottomList);

        return topList;
    }

    private void loadTopScoreUser(JSONObject entry) throws JSONException{
        String firstName = entry.optString("first_name", null);
        String lastName = entry.optString("last_name", null);
        String name = entry.optString("name", null);

        // getLong throws JSONException if id is missing or not numeric; that propagates to the
        // constructor's catch and leaves topScoreUserName empty.
        long id = entry.getLong("id");
        User user = null;
        try{
            // A UserNotFoundException is swallowed so user stays null, and the name then falls
            // back to the JSON name field.
            user = Words2Application.getInstance().getUserCenter().getUser(id);
        } catch(UserNotFoundException e){
            // Unable to find the user
        }

        if(TextUtils.isEmpty(firstName) || firstName.equalsIgnoreCase("null")) {
            if(user != null){
                this.topScoreUserName = user.getObfuscatedDisplayName();
            } else {
                this.topScoreUserName = UserUtils.obfuscateName(name, 3);
            }
        } else {
            if(TextUtils.isEmpty(lastName) || lastName.equalsIgnoreCase("null")) {
                this.topScoreUserName = firstName;
            } else {
                this.topScoreUserName = String.format("%s %s.", firstName, StringUtils.firstLetterUpper(lastName));
            }
        }
    }

    public float getRarity() {
        return this.rarity;
    }

    public String getEtymology() {
        return this.etymology;
    }

    public String getSentence() {
        return this.sentence;
    }

    public String getEntryRich() { return this.entryRich; }

    public String getPronunciationIpa() { return this.pronunciationIpa; }

    public long getTopScoreUserID(){ return this.topScoreUserId; }

    public String getTopScoreUserName(){ return this.topScoreUserName; }

    public int getTopScore(){ return this.topScore; }

    public ReferencedMediaPlayer getAudioPronunciation(){ return this.audioPlayer; }

    public List<PartsOfSpeech> getPartsOfSpeech(){ return this.partsOfSpeech; }

}
