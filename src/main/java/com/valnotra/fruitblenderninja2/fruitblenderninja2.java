/*
 * Runs a libGDX puzzle game as one state machine. create loads every texture, animation, font and
 * sound, then builds all on-screen buttons and message boxes; their anonymous listeners change
 * settings or move myGameState. Each render call clears the screen and draws the current state, or
 * performs a one-frame transition such as starting or ending a level. It then sends taps to
 * message boxes before buttons, turns pans on the board into ring rotations, advances timers and
 * polls the platform request handler for server replies. Shared state is myGameState, the
 * GameSettings singleton, the Levels and Logic objects, and the button and box lists that
 * ButtonProcessor and MessageBoxProcessor look up by id.
 */
package com.valnotra.fruitblenderninja2;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector3;

import java.security.SecureRandom;
import java.util.ArrayList;

public class fruitblenderninja2 extends ApplicationAdapter {
	/**
	 * Passed to Gdx.input.vibrate, which takes milliseconds, so every haptic pulse lasts 100 ms.
	 * The same value is also handed to every MessageBox constructor.
	 */
	private static final int VIBRATION_DELAY = 100;
	/**
	 * Page ids tag every Button and MessageBox. render draws and hit-tests only the items whose
	 * page matches the page of the current state. For example, the levels state passes pageLevels,
	 * so only the level buttons, the levels home button and boxes 0, 1, 8 and 10 can appear or
	 * react there.
	 */
	final static int pageMenu = 0;
	final static int pageGame = 1;
	final static int pageLevels = 2;
	final static int pagePrize = 3;
	final static int pageProfile = 4;
	final static int pageSettings = 5;
	final static int pageBadroom = 6;
	/**
	 * Only menu, profile, settings, prizeroom, badroom, levels and game persist across frames.
	 * load_settings, start_level, the start_level_N states, end_of_level and gameover each do
	 * their work in a single render call and then set the next state. end_of_level and gameover
	 * are entered from the game logic below.
	 */
	private enum GameState {load_settings, menu, profile, settings, end_of_level, gameover, start_level, start_level_1,start_level_2,start_level_3,start_level_4,start_level_5,start_level_6,start_level_7,start_level_8,start_level_9,start_level_10,start_level_11,start_level_12,start_level_13,start_level_14, game, prizeroom, badroom, levels}
	Preferences prefs;
	Languages myLanguages;
	/**
	 * These containers hold the profile fields. Their text feeds the profile buttons, the nickname
	 * input dialog and the profile update request. userMail also receives the random four-digit
	 * number generated when the device account name arrives.
	 */
	MyTextInputContainer nickName = new MyTextInputContainer();
	MyTextInputContainer userName = new MyTextInputContainer();
	MyTextInputContainer userMail = new MyTextInputContainer();
	GameSettings myGameSettings;
	Levels gameLevels;
	Logic gameLogic;
	/**
	 * Holds the buttons of every page in one list. ButtonProcessor finds entries by the first
	 * constructor argument (changeImage, changeText, changeVisibility and getButton all take that
	 * id), so each id used here must be unique.
	 */
	private ArrayList<Button> menuButtons = new ArrayList<Button>();
	private ButtonProcessor buttonProcessor = new ButtonProcessor();
    
    /**
     * Message boxes live in one list in the same way and are addressed by id 0 to 10 through
     * MessageBoxProcessor. show toggles visibility and changeMessage replaces caption and text.
     */
    ArrayList<MessageBox> boxes = new ArrayList<MessageBox>();
    MessageBoxProcessor messageBoxProcessor = new MessageBoxProcessor();
    private Texture messageBox;
    private Texture messageBoxSmall;
    private Texture okbutton;
    private Texture cancelbutton;
    private Texture okbuttonEn;
    private Texture cancelbuttonRu;

    
    /**
     * Chooses the background in the game state. Each start_level_N case sets it: 1 to 5 select the
     * plain level backgrounds and 6 to 8 the tutorial backgrounds used by levels 1 to 3. A value
     * with no matching case draws no background at all.
     */
    private int iBackground = 0;
	private Texture menu;
	private Texture menuTutorial;
	private Texture menuL2;
	private Texture menuL2Tutorial;
	private Texture menuL3;
	private Texture menuL3Tutorial;
	private Texture menuL4;
	private Texture menuL5;
	private Texture menu1;
	private Texture menu2;
	private Texture menu5;
	private Texture menuPrize;
	private Texture menuSelectLevel;
	private Texture levelon;
	private Texture leveloff;
	private Texture homebutton;
	private Texture newgamebutton;
	private Texture prizebutton;
	private Texture twitterbutton;
	private Texture googlebutton;	
	
	private Texture soundbuttonmute;
	private Texture soundbuttonplay;
	
	private Texture vibrationbuttonon;
	private Texture vibrationbuttonoff;
	
	private Texture nick_input_button;
	private Texture name_input_button;
	private Texture mail_input_button;
	
	private Texture question;
	private Texture backbtntexture;
	
	private Texture toolHammer;
	private Texture toolKnife;
	private Texture toolBlender;
	private Texture toolJuicer;
	private Texture toolIcon;
	
	Animation bubble1Animation;
	TextureRegion[] bubble1AnimationFrames;
	Texture bubble1AnimationTexture;
	
	Animation bubble3Animation;
	TextureRegion[] bubble3AnimationFrames;
	Texture bubble3AnimationTexture;
	
	Animation frameAnimation;
	TextureRegion[] frameAnimationFrames;
	Texture frameAnimationTexture;
	
	Animation playbuttonAnimation;
	TextureRegion[] playbuttonAnimationFrames;
	Texture playbuttonAnimationTexture;	
	
	Animation settingsbuttonAnimation;
	TextureRegion[] settingsbuttonAnimationFrames;
	Texture settingsbuttonAnimationTexture;

	Animation activeLevelButtonAnimation;
	TextureRegion[] activeLevelButtonAnimationFrames;
	Texture activeLevelButtonAnimationTexture;	
	
	Animation toolButtonAnimation;
	TextureRegion[] toolButtonAnimationFrames;
	Texture toolButtonAnimationTexture;

	Animation clockAnimation;
	TextureRegion[] clockAnimationFrames;
	Texture clockAnimationTexture;	
	
	Animation profilebuttonAnimation;
	TextureRegion[] profilebuttonAnimationFrames;
	Texture profilebuttonAnimationTexture;	
	
	private Texture bubble2;
	private Texture bubble4;
	private Texture bubble41;
	private Texture bubble5;
	private Texture bubble6;
	private Texture bubble61;
	private Texture bubble7;
	private Texture bubble71;
	private Texture bubble8;
	private Texture bubble9;
	private Texture bubble10;

	private Texture bubble12;
	private Texture bubble13;
	private Texture bubble14;
	private Texture bubble111;
	private Texture circle;
	
    private Texture txRateBlock;
    
	private OrthographicCamera camera;
	private SpriteBatch batch;
	/**
	 * One vector is reused for button taps, board taps and pan positions. Each use overwrites it
	 * with fresh screen coordinates and unprojects it before reading, so no value carries over
	 * between uses.
	 */
	private Vector3 touchPosition = new Vector3();

	/**
	 * Input reaches the game through this listener, registered in create. The pan handlers read
	 * its panx, pany, pandeltax and pandeltay fields, and taps are polled through Gdx.input.
	 */
	private MyGestureListener myGestureListener = new MyGestureListener();
	/**
	 * Starting in load_settings means the first render call only switches to menu. The menu state
	 * then fetches preferences and a client id.
	 */
	private GameState myGameState = GameState.load_settings;
	/**
	 * This platform bridge carries every server and account request. Requests are sent only while
	 * getStatus() returns 0. A reply is read when getStatus() returns 2 and getRequestCode()
	 * matches the code passed as the third argument of callAndroidFunction.
	 */
	private IActivityRequestHandler myRequestHandler;
	/**
	 * These hold the prize room clock split into hours, minutes and seconds. They are recomputed
	 * on every frame from GameSettings.totalTime.
	 */
	private int iHour;
	private int iMinute;
	private int iSecond;
	private String sHour;
	private String sMinute;
	private String sSecond;
	/**
	 * Despite the name, this holds seconds in the range 0 to about 1. It drives every animation
	 * frame lookup and the once-per-second game tick. Because it wraps to 0 each second, every
	 * looping animation restarts once per second.
	 */
	private float iGameMilliseconds;
	/**
	 * Counts whole seconds spent in the game state. It is passed to each level init and to
	 * saveSettings at the end of a level. Only end_of_level resets it to 0.
	 */
	private int TotalTime;
	Sound soundBubble, soundSadly, soundSuccess, soundClick, soundDing, soundTap, soundCrush, soundWrong, soundScroll;
	Music soundTrack;
	/**
	 * Set to false in the constructor and not read anywhere else in this class; the music checks
	 * below use myGameSettings.music and soundTrack.isPlaying() instead.
	 */
	boolean soundTrackPlay;
	BitmapFont font;
	BitmapFont playbuttonFont;
	
	/**
	 * Only the handler is stored here. Textures, sounds and the camera need the libGDX context,
	 * which becomes usable only when create runs.
	 */
	public fruitblenderninja2(IActivityRequestHandler handler) {
		TotalTime = 0;
		soundTrackPlay = false;
		myRequestHandler = handler;
	}
	
	@Override
	public void create () {
		// Settings must exist before Languages, because Languages receives them. loadSettings runs
		// before any button or music logic that reads language, maxLevel, music and vibration.
		myGameSettings = GameSettings.GetInstance();
    	gameLogic = new Logic();
    	myLanguages = new Languages(myGameSettings);
    	gameLevels = new Levels(myLanguages);
    	myLanguages.initEnglish();
    	myLanguages.initRussian();
    	myGameSettings.loadSettings();
    	// The board matrix is set up before the first frame, so drawMatrixAtWorldPositions and the
    	// touch handlers always find initialized cells.
    	gameLogic.initMatrix(gameLogic.matrixB);

		camera = new OrthographicCamera();
		// yDown is false, so world coordinates run from (0,0) at the bottom left to (480,800) at
		// the top right. Every x and y literal below, including the ring hit boxes, is in this
		// fixed space whatever the physical screen size.
		camera.setToOrtho(false, 480, 800);
		batch = new SpriteBatch();

		// This font draws button labels and message box text. font, loaded later, draws the
		// numeric and status text.
		playbuttonFont = new BitmapFont(Gdx.files.internal("playbuttonFontRussian.fnt"), Gdx.files.internal("playbuttonFontRussian.png"), false);
        
		nick_input_button = new Texture(Gdx.files.internal("nick_input_button.png"));
        name_input_button = new Texture(Gdx.files.internal("name_input_button.png"));
        mail_input_button = new Texture(Gdx.files.internal("mail_input_button.png"));
        
        messageBox = new Texture(Gdx.files.internal("messagebox.png"));
        messageBoxSmall = new Texture(Gdx.files.internal("messageboxsmall.png"));
        okbutton = new Texture(Gdx.files.internal("okbutton.png"));
        cancelbutton = new Texture(Gdx.files.internal("cancelbutton.png"));
        okbuttonEn = new Texture(Gdx.files.internal("okbuttonen.png"));
        cancelbuttonRu = new Texture(Gdx.files.internal("cancelbuttonru.png"));
        
		menu = new Texture(Gdx.files.internal("menu01.png"));
		menuTutorial = new Texture(Gdx.files.internal("menu01tut.png"));
		menuL2 = new Texture(Gdx.files.internal("menu07.png"));
		menuL2Tutorial = new Texture(Gdx.files.internal("menu02tut.png"));
		menuL3 = new Texture(Gdx.files.internal("menu08.png"));
		menuL3Tutorial = new Texture(Gdx.files.internal("menu03tut.png"));
		menuL4 = new Texture(Gdx.files.internal("menu09.png"));
		menuL5 = new Texture(Gdx.files.internal("menu10.png"));
		menu1 = new Texture(Gdx.files.internal("menu02.png"));
		menu2 = new Texture(Gdx.files.internal("menu03.png"));
		menu5 = new Texture(Gdx.files.internal("menu06.png"));
		
		menuPrize = new Texture(Gdx.files.internal("menuPrize.png"));
		menuSelectLevel = new Texture(Gdx.files.internal("menuselectlevel.png"));
		levelon = new Texture(Gdx.files.internal("levelon.png"));
		leveloff = new Texture(Gdx.files.internal("leveloff.png"));
		homebutton = new Texture(Gdx.files.internal("homebutton.png"));
		prizebutton = new Texture(Gdx.files.internal("prizebutton.png"));
		newgamebutton = new Texture(Gdx.files.internal("newgamebutton.png"));
		twitterbutton = new Texture(Gdx.files.internal("twitterbutton.png"));
		googlebutton = new Texture(Gdx.files.internal("googlebutton.png"));
		vibrationbuttonon = new Texture(Gdx.files.internal("vibrationbuttonon.png"));
		vibrationbuttonoff = new Texture(Gdx.files.internal("vibrationbuttonoff.png"));
		soundbuttonmute = new Texture(Gdx.files.internal("soundbuttonmute.png"));
		soundbuttonplay = new Texture(Gdx.files.internal("soundbuttonplay.png"));
		
		question = new Texture(Gdx.files.internal("question.png"));
		
		toolHammer = new Texture(Gdx.files.internal("toolhammer.png"));
		toolKnife = new Texture(Gdx.files.internal("toolknife.png"));
		toolBlender = new Texture(Gdx.files.internal("toolblender.png"));
		toolJuicer = new Texture(Gdx.files.internal("tooljuicer.png"));
		toolIcon = new Texture(Gdx.files.internal("toolicon.png"));
		
		backbtntexture = new Texture(Gdx.files.internal("backbutton.png"));
		circle = new Texture(Gdx.files.internal("circle.png"));
		bubble2 = new Texture(Gdx.files.internal("bubble2.png"));
		bubble4 = new Texture(Gdx.files.internal("bubble4.png"));
		bubble41 = new Texture(Gdx.files.internal("bubble41.png"));
		bubble5 = new Texture(Gdx.files.internal("bubble5.png"));
		bubble6 = new Texture(Gdx.files.internal("bubble6.png"));
		bubble61 = new Texture(Gdx.files.internal("bubble61.png"));
		bubble7 = new Texture(Gdx.files.internal("bubble7.png"));
		bubble71 = new Texture(Gdx.files.internal("bubble71.png"));
		bubble8 = new Texture(Gdx.files.internal("bubble8.png"));
		bubble9 = new Texture(Gdx.files.internal("bubble9.png"));
		bubble10 = new Texture(Gdx.files.internal("bubble10.png"));
		bubble12 = new Texture(Gdx.files.internal("bubble12.png"));
		bubble13 = new Texture(Gdx.files.internal("bubble13.png"));
		bubble14 = new Texture(Gdx.files.internal("bubble14.png"));
		bubble111 = new Texture(Gdx.files.internal("bubble111.png"));
		
        txRateBlock = new Texture(Gdx.files.internal("rateblock.png"));		
		
		bubble3AnimationTexture = new Texture(Gdx.files.internal("bubble32.png"));
        // Slices the sheet into a 5 by 5 grid. The cell size uses integer division, so a sheet
        // 1000 pixels wide gives 200-pixel frames, and any remainder pixels are ignored.
        TextureRegion[][] tmp = TextureRegion.split(bubble3AnimationTexture, bubble3AnimationTexture.getWidth() / 5, bubble3AnimationTexture.getHeight() / 5);
        bubble3AnimationFrames = new TextureRegion[5 * 5];
        int index = 0;
        for (int i = 0; i < 5; i++) {
        	for (int j = 0; j < 5; j++) {
        		// Frames are copied row by row, left to right, so playback order is reading order
        		// across the sheet.
        		bubble3AnimationFrames[index++] = tmp[i][j];
        	}
        }
        // 25 frames at 0.04 s make a 1.0 s loop, which matches the one-second wrap of
        // iGameMilliseconds.
        bubble3Animation = new Animation<TextureRegion>(0.04f, bubble3AnimationFrames);
        bubble3Animation.setPlayMode(Animation.PlayMode.LOOP);
        
		frameAnimationTexture = new Texture(Gdx.files.internal("frame1.png"));
        // The 3 by 3 sheets below follow the same slicing and row-major copy as the 5 by 5 ones,
        // giving nine frames each.
        TextureRegion[][] tmpFrames = TextureRegion.split(frameAnimationTexture, frameAnimationTexture.getWidth() / 3, frameAnimationTexture.getHeight() / 3);
        frameAnimationFrames = new TextureRegion[3 * 3];
        int framesIndex = 0;
        for (int i = 0; i < 3; i++) {
        	for (int j = 0; j < 3; j++) {
        		frameAnimationFrames[framesIndex++] = tmpFrames[i][j];
        	}
        }
        // Nine frames at 0.1 s make a 0.9 s loop. Because iGameMilliseconds wraps at about 1 s,
        // the last 0.1 s repeats the first frame before time resets.
        frameAnimation = new Animation<TextureRegion>(0.1f, frameAnimationFrames);
        frameAnimation.setPlayMode(Animation.PlayMode.LOOP);
        

		bubble1AnimationTexture = new Texture(Gdx.files.internal("bubble11.png"));
        TextureRegion[][] tmp1 = TextureRegion.split(bubble1AnimationTexture, bubble1AnimationTexture.getWidth() / 5, bubble1AnimationTexture.getHeight() / 5);
        bubble1AnimationFrames = new TextureRegion[5 * 5];
        index = 0;
        for (int i = 0; i < 5; i++) {
        	for (int j = 0; j < 5; j++) {
        		bubble1AnimationFrames[index++] = tmp1[i][j];
        	}
        }
        bubble1Animation = new Animation<TextureRegion>(0.04f, bubble1AnimationFrames);
        bubble1Animation.setPlayMode(Animation.PlayMode.LOOP);

		playbuttonAnimationTexture = new Texture(Gdx.files.internal("playbutton.png"));
        TextureRegion[][] tmp_playbutton = TextureRegion.split(playbuttonAnimationTexture, playbuttonAnimationTexture.getWidth() / 3, playbuttonAnimationTexture.getHeight() / 3);
        playbuttonAnimationFrames = new TextureRegion[3 * 3];
        index = 0;
        for (int i = 0; i < 3; i++) {
        	for (int j = 0; j < 3; j++) {
        		playbuttonAnimationFrames[index++] = tmp_playbutton[i][j];
        	}
        }
        playbuttonAnimation = new Animation<TextureRegion>(0.1f, playbuttonAnimationFrames);
        playbuttonAnimation.setPlayMode(Animation.PlayMode.LOOP);
        
		settingsbuttonAnimationTexture = new Texture(Gdx.files.internal("settingsbutton.png"));
        TextureRegion[][] tmp_settingsbutton = TextureRegion.split(settingsbuttonAnimationTexture, settingsbuttonAnimationTexture.getWidth() / 3, settingsbuttonAnimationTexture.getHeight() / 3);
        settingsbuttonAnimationFrames = new TextureRegion[3 * 3];
        index = 0;
        for (int i = 0; i < 3; i++) {
        	for (int j = 0; j < 3; j++) {
        		settingsbuttonAnimationFrames[index++] = tmp_settingsbutton[i][j];
        	}
        }
        settingsbuttonAnimation = new Animation<TextureRegion>(0.1f, settingsbuttonAnimationFrames);
        settingsbuttonAnimation.setPlayMode(Animation.PlayMode.LOOP);

        profilebuttonAnimationTexture = new Texture(Gdx.files.internal("profilebutton.png"));
        TextureRegion[][] tmp_profilebutton = TextureRegion.split(profilebuttonAnimationTexture, profilebuttonAnimationTexture.getWidth() / 3, profilebuttonAnimationTexture.getHeight() / 3);
        profilebuttonAnimationFrames = new TextureRegion[3 * 3];
        index = 0;
        for (int i = 0; i < 3; i++) {
        	for (int j = 0; j < 3; j++) {
        		profilebuttonAnimationFrames[index++] = tmp_profilebutton[i][j];
        	}
        }
        profilebuttonAnimation = new Animation<TextureRegion>(0.1f, profilebuttonAnimationFrames);
        // LOOP_REVERSED plays the nine frames from last to first, so the profile button animates
        // in the opposite order to the other 3 by 3 buttons.
        profilebuttonAnimation.setPlayMode(Animation.PlayMode.LOOP_REVERSED);

        clockAnimationTexture = new Texture(Gdx.files.internal("clockanimation.png"));
        TextureRegion[][] tmp_clockbutton = TextureRegion.split(clockAnimationTexture, clockAnimationTexture.getWidth() / 3, clockAnimationTexture.getHeight() / 3);
        clockAnimationFrames = new TextureRegion[3 * 3];
        index = 0;
        for (int i = 0; i < 3; i++) {
        	for (int j = 0; j < 3; j++) {
        		clockAnimationFrames[index++] = tmp_clockbutton[i][j];
        	}
        }
        clockAnimation = new Animation<TextureRegion>(0.1f, clockAnimationFrames);
        clockAnimation.setPlayMode(Animation.PlayMode.LOOP);

        activeLevelButtonAnimationTexture = new Texture(Gdx.files.internal("activelevelbutton.png"));
        TextureRegion[][] tmpActiveLevelButton = TextureRegion.split(activeLevelButtonAnimationTexture, activeLevelButtonAnimationTexture.getWidth() / 3, activeLevelButtonAnimationTexture.getHeight() / 3);
        activeLevelButtonAnimationFrames = new TextureRegion[3 * 3];
        index = 0;
        for (int i = 0; i < 3; i++) {
        	for (int j = 0; j < 3; j++) {
        		activeLevelButtonAnimationFrames[index++] = tmpActiveLevelButton[i][j];
        	}
        }
        activeLevelButtonAnimation = new Animation<TextureRegion>(0.1f, activeLevelButtonAnimationFrames);
        activeLevelButtonAnimation.setPlayMode(Animation.PlayMode.LOOP);

        toolButtonAnimationTexture = new Texture(Gdx.files.internal("toolanimation.png"));
        TextureRegion[][] tmpToolButton = TextureRegion.split(toolButtonAnimationTexture, toolButtonAnimationTexture.getWidth() / 3, toolButtonAnimationTexture.getHeight() / 3);
        toolButtonAnimationFrames = new TextureRegion[3 * 3];
        index = 0;
        for (int i = 0; i < 3; i++) {
        	for (int j = 0; j < 3; j++) {
        		toolButtonAnimationFrames[index++] = tmpToolButton[i][j];
        	}
        }
        // The tool button plays once (NORMAL) at 0.11 s per frame and reaches its last frame after
        // 0.99 s. Since animation time wraps every second, it still replays each second. With a
        // frame duration of 1 s, the time never gets past the first frame, so the tool listeners
        // switch between 0.11 and 1 to start or freeze it.
        toolButtonAnimation = new Animation<TextureRegion>(0.11f, toolButtonAnimationFrames);
        toolButtonAnimation.setPlayMode(Animation.PlayMode.NORMAL);

        
        font = new BitmapFont(Gdx.files.internal("myfont.fnt"), Gdx.files.internal("myfont.png"), false);
		// The GestureDetector feeds pan data to myGestureListener. Taps are still read by polling
		// Gdx.input.justTouched in render, so both paths see the same touch.
		Gdx.input.setInputProcessor(new GestureDetector(myGestureListener));
		// Clearing the fireball slots here means the first level start finds no leftover balls.
		// Each start_level_N case also calls init again.
		gameLogic.fireballs.init();
		
		// The play button uses playbuttonAnimation as its image. soundClick is assigned near the
		// end of create, but listeners run only on later taps, so the field is set by then; the
		// same holds for soundTrack in the box listeners.
		Button iBt = new Button(0, pageMenu, 100, 325, playbuttonAnimation, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
            	// A new player (maxLevel at most 1) gets the language chooser, box 10, if no
            	// language is set yet. Otherwise the two welcome boxes are filled with translated
            	// text and box 0 opens; its listener then opens box 1. A returning player sees the
            	// chooser only when language is still 0.
            	if (myGameSettings.maxLevel <= 1) {
            		if(myGameSettings.language==0) {
            			messageBoxProcessor.show(boxes, 10, true, true);
            		} else {
                		messageBoxProcessor.changeMessage(boxes, 0, myLanguages.getTranslate("welcomecapture1"), myLanguages.getTranslate("welcometext1"));
                		messageBoxProcessor.changeMessage(boxes, 1, myLanguages.getTranslate("welcomecapture2"), myLanguages.getTranslate("welcometext2"));
                		messageBoxProcessor.show(boxes, 0, true, true);
            		}
                } else if(myGameSettings.language==0) 
                {
                	messageBoxProcessor.show(boxes, 10, true, true);
                }
                myGameState = GameState.levels;
                
                // A play statistics report (request code 5) goes out only when a client id
                // containing cid exists and the handler is idle. The levels state later reads its
                // reply and may show it in box 8.
                if (myGameSettings.cid.contains("cid") == true && myRequestHandler.getStatus() == 0) {
                    String url = "http://game-server.example/id/play.php?cid=" + myGameSettings.cid + "&typ=play&val=" + myGameSettings.maxLevel + "&val1=" + myGameSettings.rating + "&val2=" + myGameSettings.money + "&lang=" + myGameSettings.language;
                    myRequestHandler.callAndroidFunction(1, url, 5);
                }
            }
        };
        menuButtons.add(iBt);
        // This back button in the game saves settings with 0 extra seconds and returns to the
        // level list. The level is abandoned, and TotalTime keeps its count.
        iBt = new Button(1, pageGame, 50, 85, backbtntexture, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	myGameSettings.saveSettings(0);
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
                myGameState = GameState.levels;
            }
        };
        menuButtons.add(iBt);
        // The listener only flips myGameSettings.music. The game state swaps this button's image
        // and starts or pauses the soundtrack on the next frame.
        iBt = new Button(2, pageGame, 150, 85, soundbuttonmute, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.music == true)
            		myGameSettings.music = false;
            	else
            		myGameSettings.music = true;
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
            }
        };
		menuButtons.add(iBt);
        // The hint box keeps its caption (null is passed for it) and takes its text from
        // gameLevels.currentLevelHint, which the current level init set.
        iBt = new Button(3, pageGame, 350, 85, question, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	messageBoxProcessor.changeMessage(boxes, 4, null, gameLevels.currentLevelHint);
            	messageBoxProcessor.show(boxes, 4, true);
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
            }
        };
        menuButtons.add(iBt);
		// Profile button, drawn with the reverse-looping profile animation.
		iBt = new Button(5, pageMenu, 25, 100, profilebuttonAnimation, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
                myGameState = GameState.profile;
                // The account name is fetched (request code 3) only while the stored password text
                // is shorter than 3 characters. Once the profile holds a value, repeat visits send
                // nothing.
                if (userMail.getText().length() < 3 && myGameSettings.cid.contains("cid") == true && myRequestHandler.getStatus() == 0) {
                    String url = "http://game-server.example/id/name.php?cid=" + myGameSettings.cid;
                    myRequestHandler.callAndroidFunction(1, url, 3);
                }
                // On the first profile visit an unset language (0) is forced to 1 so that the
                // translated intro text can be fetched. Box 5 opens, and firstProfileStart is
                // cleared so the intro appears once.
                if (myGameSettings.firstProfileStart == true) {
                	if(myGameSettings.language==0) {
                		myGameSettings.language=1;
                	}
            		messageBoxProcessor.changeMessage(boxes, 5, myLanguages.getTranslate("profilecaption1"), myLanguages.getTranslate("profiletext1"));
            		messageBoxProcessor.show(boxes, 5, true, true);
                	myGameSettings.firstProfileStart = false;
                }
            }
        };
        menuButtons.add(iBt);
		// Settings, like profile and prize room, replaces an unset language 0 with 1 on entry. The
		// settings screen only knows how to show and toggle 1 and 2.
		iBt = new Button(7, pageMenu, 320, 100, settingsbuttonAnimation, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
            	if(myGameSettings.language==0) {
            		myGameSettings.language=1;
            	}
                myGameState = GameState.settings;
            }
        };
        menuButtons.add(iBt);
		// Entering the prize room asks the server for the rating text (request code 7). The
		// prizeroom state shows the reply in box 9 once it arrives.
		iBt = new Button(8, pageMenu, 160, 185, prizebutton, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	myGameState = GameState.prizeroom;
            	if(myGameSettings.language==0) {
            		myGameSettings.language=1;
            	}
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
            	soundClick.play();
                if (myGameSettings.cid.contains("cid") == true && myRequestHandler.getStatus() == 0) {
                    String url = "http://game-server.example/id/rating.php?cid=" + myGameSettings.cid + "&lang=" + myGameSettings.language;
                    myRequestHandler.callAndroidFunction(1, url, 7);
                }                
            }
        };
        menuButtons.add(iBt);
		// Leaving the prize room hides the rating box, so it does not reappear on the next visit
		// before a new reply arrives.
		iBt = new Button(9, pagePrize, 20, 700, homebutton, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	messageBoxProcessor.show(boxes, 9, false);
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
                myGameState = GameState.menu;
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(10, pageLevels, 25, 700, homebutton, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
                myGameState = GameState.menu;
            }
        };
        menuButtons.add(iBt);
		// Level 1 has no maxLevel check, so it can always be played. Every other level button
		// returns silently, without sound or vibration, until maxLevel reaches that level's
		// number.
		iBt = new Button(11, pageLevels, 25, 550, leveloff, "1", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
                myGameSettings.currentLevel = 1;
                myGameState = GameState.start_level;
            }
        };
        menuButtons.add(iBt);
		// Level buttons are created with the leveloff image. The levels state swaps in levelon and
		// the active animation every frame according to maxLevel.
		iBt = new Button(12, pageLevels, 135, 550, leveloff, "2", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 2) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 2;
                    myGameState = GameState.start_level;
            	}
            }
        };
        menuButtons.add(iBt);
		// The label is the name text at creation time, usually empty. The profile state later
		// updates it with changeText when the server returns a name.
		iBt = new Button(13, pageProfile, 50, 400, name_input_button, userName.getText(), playbuttonFont, 25, 50, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(14, pageProfile, 20, 700, homebutton, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	myGameSettings.saveSettings(0);
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
                myGameState = GameState.menu;
            }
        };
        menuButtons.add(iBt);
		// This field shows userMail's text. It is replaced by the generated number or by the email
		// returned by the server.
		iBt = new Button(15, pageProfile, 50, 275, mail_input_button, userMail.getText(), playbuttonFont, 25, 50, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
          	soundClick.play();
          	if (myGameSettings.vibration)
          		Gdx.input.vibrate(VIBRATION_DELAY);
          }
      };
      menuButtons.add(iBt);
		iBt = new Button(16, pageLevels, 245, 550, leveloff, "3", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 3) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 3;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(17, pageSettings, 20, 700, homebutton, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	myGameSettings.saveSettings(0);
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
                myGameState = GameState.menu;
            }
        };
        menuButtons.add(iBt);
		// Music toggle on the settings page. The settings state plays or pauses the soundtrack on
		// the next frame to match the flag.
		iBt = new Button(18, pageSettings, 20, 450, soundbuttonmute, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.music == true)
            		myGameSettings.music = false;
            	else
            		myGameSettings.music = true;
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(19, pageLevels, 355, 550, leveloff, "4", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 4) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 4;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
        // The tool label button starts hidden (last argument false). start_level_N shows it only
        // on tool levels, and tapping it sets the tool animation back to 0.11 s per frame so it
        // plays again.
        iBt = new Button(20, pageGame, 320, 640, toolKnife, "Knife", playbuttonFont, 10, 80, false);
        iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
                toolButtonAnimation.setFrameDuration(0.11f);
            }
        };
		menuButtons.add(iBt);
        // The tool cycling button is drawn with toolButtonAnimation itself. Tapping it freezes the
        // animation by stretching frames to 1 s, then advances the tool.
        iBt = new Button(21, pageGame, 400, 640, toolButtonAnimation, false);
        iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	toolButtonAnimation.setFrameDuration(1f);
            	// Tools cycle upward and wrap: once currentTool reaches numOfTools it returns to
            	// knifeTool. With numOfTools 4, taps go 1, 2, 3, 4 and then knifeTool.
            	if (gameLevels.currentTool < gameLevels.numOfTools)
            		gameLevels.currentTool++;
            	else
            		gameLevels.currentTool = gameLevels.knifeTool;
            	// Only tools 1 to 4 relabel button 20. Any other value keeps the previous image
            	// and text.
            	switch (gameLevels.currentTool) {
    			case 1:
    				buttonProcessor.changeImage(menuButtons, 20, toolKnife);
    				buttonProcessor.changeText(menuButtons, 20, "Knife");
					break;
    			case 2:
    				buttonProcessor.changeImage(menuButtons, 20, toolHammer);
    				buttonProcessor.changeText(menuButtons, 20, "Hummer");
					break;
    			case 3:
    				buttonProcessor.changeImage(menuButtons, 20, toolBlender);
    				buttonProcessor.changeText(menuButtons, 20, "Blender");
					break;
    			case 4:						
    				buttonProcessor.changeImage(menuButtons, 20, toolJuicer);
    				buttonProcessor.changeText(menuButtons, 20, "Juicer");
					break;
				default:
					break;
            	}
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(22, pageLevels, 25, 425, leveloff, "5", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 5) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 5;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(23, pageLevels, 135, 425, leveloff, "6", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 6) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 6;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(24, pageLevels, 245, 425, leveloff, "7", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 7) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 7;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(25, pageLevels, 355, 425, leveloff, "8", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 8) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 8;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(26, pageLevels, 25, 300, leveloff, "9", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 9) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 9;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(27, pageLevels, 135, 300, leveloff, "10", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 10) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 10;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(28, pageLevels, 245, 300, leveloff, "11", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 11) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 11;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(29, pageLevels, 355, 300, leveloff, "12", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 12) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 12;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(30, pageBadroom, 20, 700, homebutton, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
                myGameState = GameState.menu;
            }
        };
        menuButtons.add(iBt);
		// The vibration toggle vibrates only when switching on, as confirmation. Switching off
		// gives only the click sound.
		iBt = new Button(31, pageSettings, 20, 350, vibrationbuttonon, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.vibration == true)
            		myGameSettings.vibration = false;
            	else
            	{
            		myGameSettings.vibration = true;
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
            	}
            }
        };
        menuButtons.add(iBt);
		// Unlike the name and mail fields, the nickname button opens a text input dialog.
		iBt = new Button(32, pageProfile, 50, 525, nick_input_button, nickName.getText(), playbuttonFont, 25,50, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	soundClick.play();
            	if (myGameSettings.vibration)
            		Gdx.input.vibrate(VIBRATION_DELAY);
            	// The listener gets the nickName container, button 32 (to refresh its label), the
            	// settings, the request handler and all three profile fields. The value entered in
            	// the dialog is then handled entirely inside MyTextInputListener.
            	MyTextInputListener myInputListener = new MyTextInputListener(nickName, buttonProcessor.getButton(menuButtons, 32));
            	myInputListener.setUpdateMode(true);
            	myInputListener.setGameSettings(myGameSettings);
            	myInputListener.setRequestHandler(myRequestHandler);
            	myInputListener.setNames(userName, userMail, nickName);
                // Gdx.input.getTextInput opens a platform dialog prefilled with the current
                // nickname. The listener's callbacks run later, outside this click handler.
                Gdx.input.getTextInput(myInputListener, "Введите Ник", nickName.getText(), "");
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(33, pageLevels, 25, 175, leveloff, "13", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 13) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 13;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
		iBt = new Button(34, pageLevels, 135, 175, leveloff, "14", playbuttonFont, 45, 20, true);
		iBt.listener = new MyControlListener() {
            public void onButtonClick() {
            	if(myGameSettings.maxLevel >= 14) {
                	soundClick.play();
                	if (myGameSettings.vibration)
                		Gdx.input.vibrate(VIBRATION_DELAY);
                    myGameSettings.currentLevel = 14;
                    myGameState = GameState.start_level;
                }
            }
        };
        menuButtons.add(iBt);
        
       // This language button flips between 1 and 2. Any other value, including an unset 0,
       // becomes 1. The settings state swaps this button's image to okbuttonEn for 1 and
       // cancelbuttonRu otherwise.
       iBt = new Button(35, pageSettings, 20, 550, okbuttonEn, true);
       iBt.listener = new MyControlListener() {
           public void onButtonClick() {
           	soundClick.play();
        	if (myGameSettings.vibration)
        		Gdx.input.vibrate(VIBRATION_DELAY);
           	if (myGameSettings.language == 1)
           		myGameSettings.language = 2;
           	else
           		myGameSettings.language = 1;
           }
       };
       menuButtons.add(iBt);

       // Welcome chain, step one: closing box 0 opens box 1.
       MyControlListener iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 0, false);
           	if (myGameSettings.vibration)
           		Gdx.input.vibrate(VIBRATION_DELAY);
           	soundClick.play();
       		messageBoxProcessor.show(boxes, 1, true, true);
           }
       };

       MessageBox iMsgBox;
       // The default caption and text given here are replaced with translations before box 0 is
       // shown, except when the play button shows it directly while language is set.
       iMsgBox = new MessageBox(0, pageLevels, 85, 300, messageBox, okbutton,"Устав от офисной суеты, ты решил открыть магазинчик по продаже свежевыжатых соков и смузи. Сбережений хватило на покупку блендера и аренду небольшой точки на пляже...", "Добро пожаловать!", iMsgBtnListener, VIBRATION_DELAY, playbuttonFont, 0, -80);
       boxes.add(iMsgBox);

       // Closing the second welcome box fixes maxLevel at 1 and saves it. The play button then
       // sees maxLevel at most 1 only while the chain has not been finished before.
       iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 1, false);
           	myGameSettings.maxLevel = 1;
           	myGameSettings.saveSettings(0);
           	if (myGameSettings.vibration)
           		Gdx.input.vibrate(VIBRATION_DELAY);
           	soundClick.play();
           }
       };
       iMsgBox = new MessageBox(1, pageLevels, 85, 300, messageBox, okbutton,"Закупив немного фруктов, ты приступаешь к работе. Чтож, клиенты уже заждались! Нажми ОК и выбери первый уровень", "Добро пожаловать!", iMsgBtnListener, VIBRATION_DELAY, playbuttonFont, 0, -80);
       boxes.add(iMsgBox);

       // Closing the level intro box on a tool level freezes the tool animation at 1 s per frame,
       // so it stays on its first frame until the tool label button is tapped.
       iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 2, false);
           	if (myGameSettings.vibration)
           		Gdx.input.vibrate(VIBRATION_DELAY);
           	soundClick.play();
           	if (gameLevels.usingTools)
           		toolButtonAnimation.setFrameDuration(1f);
           }
       };
       iMsgBox = new MessageBox(2, pageGame, 85, 300, messageBox, okbutton,"Описание уровня", "Название уровня", iMsgBtnListener, VIBRATION_DELAY, playbuttonFont, 0, -80);
       boxes.add(iMsgBox);

       // Closing the success box in the prize room restarts music and returns to the level list.
       // After levels 4, 6, 8, 10 and 12 the music is paused and request code 10 is sent. The
       // levels state resumes music when that request completes.
       iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 3, false);
           	if (myGameSettings.vibration)
           		Gdx.input.vibrate(VIBRATION_DELAY);
           	soundClick.play();
           	if (myGameSettings.music == true)
           		soundTrack.play();
           	myGameState = GameState.levels;
           	if (myGameSettings.currentLevel == 4 || myGameSettings.currentLevel == 6 || myGameSettings.currentLevel == 8 || myGameSettings.currentLevel == 10 || myGameSettings.currentLevel == 12) {
           		if (soundTrack.isPlaying())
           			soundTrack.pause();
                if (myRequestHandler.getStatus() == 0)
                	myRequestHandler.callAndroidFunction(2, "", 10);
           	}
           }
       };
       // Box 3 sits on the prize page, so it shows only after end_of_level has switched to
       // prizeroom. Its default text is replaced with the level's success caption and text.
       iMsgBox = new MessageBox(3, pagePrize, 85, 375, messageBox, okbutton,"Отлично! Клиент доволен, а ты заработал еще немного денег на развитие бизнеса! Продолжай в том же духе!", "Молодец!", iMsgBtnListener, VIBRATION_DELAY, playbuttonFont, 0, -80);
       boxes.add(iMsgBox);

       iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 4, false);
        	if (myGameSettings.vibration)
        		Gdx.input.vibrate(VIBRATION_DELAY);
        	soundClick.play();
           }
       };
       // Box 4's text is overwritten by the hint button before each showing, so the default here
       // is never displayed.
       iMsgBox = new MessageBox(4, pageGame, 85, 300, messageBox, okbutton,"Подсказка этого уровня", "Подсказка!?", iMsgBtnListener, VIBRATION_DELAY, playbuttonFont, 0, -80);
       boxes.add(iMsgBox);

       // Profile intro chain: closing box 5 fills box 6 with translated text and opens it.
       iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	if (myGameSettings.vibration)
           		Gdx.input.vibrate(VIBRATION_DELAY);
           	soundClick.play();
       		messageBoxProcessor.show(boxes, 5, false);
       		messageBoxProcessor.changeMessage(boxes, 6, myLanguages.getTranslate("profilecaption2"), myLanguages.getTranslate("profiletext2"));
       		messageBoxProcessor.show(boxes, 6, true);
           }
       };
       iMsgBox = new MessageBox(5, pageProfile, 85, 300, messageBox, okbutton,"Профиль нужен для сохранения результатов игры и соперничества с другими игроками", "Игровой профиль", iMsgBtnListener, VIBRATION_DELAY, playbuttonFont, 0, -80);
       boxes.add(iMsgBox);

       // One box 6 button closes it and, if the handler is idle, starts the device account request
       // (request code 1). The profile state handles its reply under case 1.
       iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 6, false);
           	if (myGameSettings.vibration)
           		Gdx.input.vibrate(VIBRATION_DELAY);
           	soundClick.play();
               if (myRequestHandler.getStatus() == 0)
                   myRequestHandler.callAndroidFunction(0, "0", 1);
           }
       };

       MyControlListener iMsgBtnListener1;
       // The other box 6 button only closes the box and leaves the profile unchanged.
       iMsgBtnListener1 = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 6, false);
           	if (myGameSettings.vibration)
           		Gdx.input.vibrate(VIBRATION_DELAY);
           	soundClick.play();
           }
       };

       // This constructor takes two button textures and two listeners. iMsgBtnListener starts the
       // account request and iMsgBtnListener1 just closes the box.
       iMsgBox = new MessageBox(6, pageProfile, 85, 300, messageBox, cancelbutton, okbutton,"Хотите использовать учетную запись этого устройства для сохранения игрового прогресса?", "Игровой профиль", iMsgBtnListener, iMsgBtnListener1, VIBRATION_DELAY, playbuttonFont, 0, -80);
       boxes.add(iMsgBox);
       
       // Closing the time-out box resumes music (if enabled) and returns to the level list. The
       // same level can be replayed from there.
       iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 7, false);
           	if (myGameSettings.vibration)
           		Gdx.input.vibrate(VIBRATION_DELAY);
           	soundClick.play();
           	if (myGameSettings.music == true)
           		soundTrack.play();
           	myGameState = GameState.levels;
           }
       };
       iMsgBox = new MessageBox(7, pageBadroom, 85, 375, messageBox, okbutton,"Увы, пока ты разбирался с соковыжималкой, все клиенты разбежались (((", "Время вышло!", iMsgBtnListener, VIBRATION_DELAY, playbuttonFont, 0, -80);
       boxes.add(iMsgBox);

       // Box 8 only closes and resumes music. The levels state fills and opens it with the server
       // reply to the play report.
       iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 8, false);
           	if (myGameSettings.vibration)
           		Gdx.input.vibrate(VIBRATION_DELAY);
           	soundClick.play();
           	if (myGameSettings.music == true)
           		soundTrack.play();
           }
       };
       
       iMsgBox = new MessageBox(8, pageLevels, 85, 375, messageBox, okbutton,"Сообщение", "Сообщение", iMsgBtnListener, VIBRATION_DELAY, playbuttonFont, 0, -80);
       boxes.add(iMsgBox);

       // Closing the rating box resumes music and returns to the main menu.
       iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 9, false);
           	if (myGameSettings.vibration)
           		Gdx.input.vibrate(VIBRATION_DELAY);
           	soundClick.play();
           	if (myGameSettings.music == true)
           		soundTrack.play();
           	myGameState = GameState.menu;
           }
       };
       iMsgBox = new MessageBox(9, pagePrize, 85, 375, messageBox, okbutton,"Rating", "Rating", iMsgBtnListener, VIBRATION_DELAY, playbuttonFont, 0, -80);
       boxes.add(iMsgBox);

       // Language chooser, first button: sets language 1. A new player (maxLevel at most 1) then
       // gets the welcome chain in that language.
       iMsgBtnListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 10, false);
            if (myGameSettings.vibration)
            	Gdx.input.vibrate(VIBRATION_DELAY);
            soundClick.play();
           	myGameSettings.language = 1;
           	if (myGameSettings.maxLevel <= 1) {
	          	messageBoxProcessor.changeMessage(boxes, 0, myLanguages.getTranslate("welcomecapture1"), myLanguages.getTranslate("welcometext1"));
	          	messageBoxProcessor.changeMessage(boxes, 1, myLanguages.getTranslate("welcomecapture2"), myLanguages.getTranslate("welcometext2"));
	           	messageBoxProcessor.show(boxes, 0, true, true);
           	}
           }
       };
       // Second chooser button: identical except it sets language 2.
       MyControlListener iMsgBoxListener = new MyControlListener() {
           public void onButtonClick() {
           	messageBoxProcessor.show(boxes, 10, false);
            if (myGameSettings.vibration)
            	Gdx.input.vibrate(VIBRATION_DELAY);
            soundClick.play();
           	myGameSettings.language = 2;
           	if (myGameSettings.maxLevel <= 1) {
	          	messageBoxProcessor.changeMessage(boxes, 0, myLanguages.getTranslate("welcomecapture1"), myLanguages.getTranslate("welcometext1"));
	          	messageBoxProcessor.changeMessage(boxes, 1, myLanguages.getTranslate("welcomecapture2"), myLanguages.getTranslate("welcometext2"));
	           	messageBoxProcessor.show(boxes, 0, true, true);
           	}
           }
       };
       // Box 10 uses the smaller frame and a text x offset of 20 instead of 0. It is the only box
       // with the language buttons as images.
       iMsgBox = new MessageBox(10, pageLevels, 85, 300, messageBoxSmall, cancelbuttonRu, okbuttonEn, "Please, chose your Language:", "Chose your Language", iMsgBtnListener, iMsgBoxListener, VIBRATION_DELAY, playbuttonFont, 20, -80);
       boxes.add(iMsgBox);
        
		soundClick = Gdx.audio.newSound(Gdx.files.internal("click.mp3"));
		// soundBubble and soundTap load the same file as two separate Sound objects. Both are
		// disposed separately in dispose.
		soundBubble = Gdx.audio.newSound(Gdx.files.internal("tap.mp3"));
		soundTap = Gdx.audio.newSound(Gdx.files.internal("tap.mp3"));
		soundDing = Gdx.audio.newSound(Gdx.files.internal("ding.mp3"));
		soundCrush = Gdx.audio.newSound(Gdx.files.internal("crush.mp3"));
		soundScroll = Gdx.audio.newSound(Gdx.files.internal("scroll.mp3"));
		soundSadly = Gdx.audio.newSound(Gdx.files.internal("sadly.mp3"));
		soundSuccess = Gdx.audio.newSound(Gdx.files.internal("success.mp3"));
		soundWrong = Gdx.audio.newSound(Gdx.files.internal("wrong.mp3"));
		soundTrack = Gdx.audio.newMusic(Gdx.files.internal("soundtrack1.ogg"));
		// Looping is set once here. Later play and pause calls resume the same track rather than
		// restarting it.
		soundTrack.setLooping(true);
		
    	// Brings playback in line with the saved music flag before the first frame. After this,
    	// the game and settings states keep it in sync every frame.
    	if (myGameSettings.music == true)	
    	{
    		if (!soundTrack.isPlaying()) 
    		{
    			soundTrack.play();
    		}
    	}
    	else
    	{
    		if (soundTrack.isPlaying()) 
    		{
    			soundTrack.pause();
    		}
    	}
    	
	}


	/**
	 * Releases every resource create loaded, then asks each button and box to release its own
	 * resources.
	 */
	@Override
	public void dispose () {
		batch.dispose();
		messageBox.dispose();
		messageBoxSmall.dispose();
		nick_input_button.dispose();
		name_input_button.dispose();
		mail_input_button.dispose();
		okbutton.dispose();
		cancelbutton.dispose();
		okbuttonEn.dispose();
		cancelbuttonRu.dispose();
		menu.dispose();
		menuTutorial.dispose();
		menuL2.dispose();
		menuL2Tutorial.dispose();
		menuL3.dispose();
		menuL3Tutorial.dispose();
		menuL4.dispose();
		menuL5.dispose();
		menu1.dispose();
		menu2.dispose();
		menu5.dispose();
		menuPrize.dispose();
		menuSelectLevel.dispose();
		levelon.dispose();
		leveloff.dispose();
		homebutton.dispose();
		newgamebutton.dispose();
		prizebutton.dispose();
		twitterbutton.dispose();
		googlebutton.dispose();
		
		soundbuttonmute.dispose();
		soundbuttonplay.dispose();
		
		vibrationbuttonon.dispose();
		vibrationbuttonoff.dispose();
		
		question.dispose();
		
		backbtntexture.dispose();
		circle.dispose();
		bubble2.dispose();
		bubble4.dispose();
		bubble41.dispose();
		bubble5.dispose();
		bubble6.dispose();
		bubble61.dispose();
		bubble7.dispose();
		bubble71.dispose();
		bubble8.dispose();
		bubble9.dispose();
		bubble10.dispose();
		bubble12.dispose();
		bubble13.dispose();
		bubble14.dispose();
		bubble111.dispose();
		
	    txRateBlock.dispose();
	    
	    toolHammer.dispose();
	    toolKnife.dispose();
	    toolBlender.dispose();
	    toolJuicer.dispose();
	    toolIcon.dispose();
	    
		bubble1AnimationTexture.dispose();
		playbuttonAnimationTexture.dispose();
		settingsbuttonAnimationTexture.dispose();
		activeLevelButtonAnimationTexture.dispose();
		toolButtonAnimationTexture.dispose();
		profilebuttonAnimationTexture.dispose();
		bubble3AnimationTexture.dispose();
		frameAnimationTexture.dispose();
		clockAnimationTexture.dispose();
		
		soundBubble.dispose();
		soundScroll.dispose();
		soundSadly.dispose();
		soundSuccess.dispose();
		soundClick.dispose();
		soundTap.dispose();
		soundDing.dispose();
		soundCrush.dispose();
		soundWrong.dispose();
		soundTrack.dispose();
		
		font.dispose();
		playbuttonFont.dispose();
		// Buttons and boxes are disposed after the textures and animations they were built with.
		for (Button b : menuButtons)
		{
			b.Dispose();
		}
		for (MessageBox m : boxes)
		{
			m.Dispose();
		}
	}

	/**
	 * Per frame: draw or transition inside one batch block, then handle touches, then handle board
	 * input and timers. Because touch handling comes after drawing, a state change from a tap
	 * becomes visible on the next frame.
	 */
	@Override
	public void render () {
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		 Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The camera never moves, but updating it and reloading the projection each frame keeps
		// batch coordinates in the 480 by 800 world space.
		camera.update();
		batch.setProjectionMatrix(camera.combined);

		
		batch.begin();
		switch (myGameState) {
		// This only hops to menu; nothing is drawn on this first frame beyond the clear colour.
		case load_settings:
			myGameState = GameState.menu;
			break;
		case menu:
			batch.draw(menu1, 0, 0);
			buttonProcessor.buttonDraw(menuButtons, pageMenu, batch, iGameMilliseconds);
			messageBoxProcessor.Draw(boxes, pageMenu, batch, iGameMilliseconds);
			break;
		case prizeroom:
			batch.draw(menuPrize, 0, 0);
			// totalTime is in seconds. 3725 gives iHour 1, iMinute (3725 / 60) % 60 = 2 and
			// iSecond 5, shown as 01h 02m 05s. The ifs pad single digits with a leading zero.
			iHour = myGameSettings.totalTime / 60 / 60;
			if (iHour < 10) sHour = String.format("0%d", iHour); else sHour = String.format("%d", iHour);
			iMinute = (myGameSettings.totalTime / 60) % 60;
			if (iMinute < 10) sMinute = String.format("0%d", iMinute); else sMinute = String.format("%d", iMinute);
			iSecond = myGameSettings.totalTime % 60;
			if (iSecond < 10) sSecond = String.format("0%d", iSecond); else sSecond = String.format("%d", iSecond);
			
			font.draw(batch, String.format("PRIZE ROOM"), 200, 750);
			
			playbuttonFont.draw(batch, String.format("Game Money:"), 50, 350);
			font.draw(batch, String.format("$%d", myGameSettings.money), 200, 350);
			playbuttonFont.draw(batch, String.format("Max Level:"), 50, 300);
			font.draw(batch, String.format("%d", myGameSettings.maxLevel), 200, 300);
			playbuttonFont.draw(batch, String.format("Game Time:"), 50, 250);
			font.draw(batch, String.format("%sh %sm %ss", sHour, sMinute, sSecond), 200, 250);
			playbuttonFont.draw(batch, String.format("RATING:"), 50, 200);
			font.draw(batch, String.format("%d", myGameSettings.rating), 200, 200);

			buttonProcessor.buttonDraw(menuButtons, pagePrize, batch, iGameMilliseconds);
			messageBoxProcessor.Draw(boxes, pagePrize, batch, iGameMilliseconds);
			break;
		case badroom:
			batch.draw(menu5, 0, 0);
			buttonProcessor.buttonDraw(menuButtons, pageBadroom, batch, iGameMilliseconds);
			messageBoxProcessor.Draw(boxes, pageBadroom, batch, iGameMilliseconds);
			break;
		case profile:
			batch.draw(menu2, 0, 0);
			buttonProcessor.buttonDraw(menuButtons, pageProfile, batch, iGameMilliseconds);
			messageBoxProcessor.Draw(boxes, pageProfile, batch, iGameMilliseconds);
			break;
		// Button images are rebuilt from maxLevel on every frame before drawing. Every level up to
		// maxLevel gets levelon, so unlocked levels always look enabled, even right after
		// end_of_level raised maxLevel.
		case levels:
			if (myGameSettings.maxLevel >= 1)
				buttonProcessor.changeImage(menuButtons, 11, levelon);
			if(myGameSettings.maxLevel >= 2)
				buttonProcessor.changeImage(menuButtons, 12, levelon);
			if(myGameSettings.maxLevel >= 3)
				buttonProcessor.changeImage(menuButtons, 16, levelon);
			if(myGameSettings.maxLevel >= 4)
				buttonProcessor.changeImage(menuButtons, 19, levelon);
			if(myGameSettings.maxLevel >= 5)
				buttonProcessor.changeImage(menuButtons, 22, levelon);
			if(myGameSettings.maxLevel >= 6)
				buttonProcessor.changeImage(menuButtons, 23, levelon);
			if(myGameSettings.maxLevel >= 7)
				buttonProcessor.changeImage(menuButtons, 24, levelon);
			if(myGameSettings.maxLevel >= 8)
				buttonProcessor.changeImage(menuButtons, 25, levelon);
			if(myGameSettings.maxLevel >= 9)
				buttonProcessor.changeImage(menuButtons, 26, levelon);
			if(myGameSettings.maxLevel >= 10)
				buttonProcessor.changeImage(menuButtons, 27, levelon);
			if(myGameSettings.maxLevel >= 11)
				buttonProcessor.changeImage(menuButtons, 28, levelon);
			if(myGameSettings.maxLevel >= 12)
				buttonProcessor.changeImage(menuButtons, 29, levelon);
			if(myGameSettings.maxLevel >= 13)
				buttonProcessor.changeImage(menuButtons, 33, levelon);
			if(myGameSettings.maxLevel >= 14)
				buttonProcessor.changeImage(menuButtons, 34, levelon);
			
			// The button for the newest unlocked level, the one equal to maxLevel, gets the
			// pulsing animation. With maxLevel 3, buttons 11 and 12 show levelon and button 16
			// animates. With maxLevel 15 after finishing level 14, no button matches and none
			// animates.
			if (myGameSettings.maxLevel == 1)
			{
				buttonProcessor.changeAnimation(menuButtons, 11, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 2)
			{
				buttonProcessor.changeAnimation(menuButtons, 12, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 3)
			{
				buttonProcessor.changeAnimation(menuButtons, 16, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 4)
			{
				buttonProcessor.changeAnimation(menuButtons, 19, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 5)
			{
				buttonProcessor.changeAnimation(menuButtons, 22, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 6)
			{
				buttonProcessor.changeAnimation(menuButtons, 23, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 7)
			{
				buttonProcessor.changeAnimation(menuButtons, 24, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 8)
			{
				buttonProcessor.changeAnimation(menuButtons, 25, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 9)
			{
				buttonProcessor.changeAnimation(menuButtons, 26, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 10)
			{
				buttonProcessor.changeAnimation(menuButtons, 27, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 11)
			{
				buttonProcessor.changeAnimation(menuButtons, 28, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 12)
			{
				buttonProcessor.changeAnimation(menuButtons, 29, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 13)
			{
				buttonProcessor.changeAnimation(menuButtons, 33, activeLevelButtonAnimation);
			}
			if (myGameSettings.maxLevel == 14)
			{
				buttonProcessor.changeAnimation(menuButtons, 34, activeLevelButtonAnimation);
			}
			batch.draw(menuSelectLevel, 0, 0);
			buttonProcessor.buttonDraw(menuButtons, pageLevels, batch, iGameMilliseconds);
			messageBoxProcessor.Draw(boxes, pageLevels, batch, iGameMilliseconds);
			break;
		// Labels and button images here follow the current flags. changeImage runs after
		// buttonDraw, so a toggled button shows its new image from the next frame.
		case settings:
			batch.draw(menu5, 0, 0);
			buttonProcessor.buttonDraw(menuButtons, pageSettings, batch, iGameMilliseconds);
			messageBoxProcessor.Draw(boxes, pageSettings, batch, iGameMilliseconds);
			if(myGameSettings.language==1) {
				font.draw(batch, String.format("English"), 125, 600);
				buttonProcessor.changeImage(menuButtons, 35, okbuttonEn);
			}
			else {
				font.draw(batch, String.format("Russian"), 125, 600);
				buttonProcessor.changeImage(menuButtons, 35, cancelbuttonRu);
			}
			// Music is started or paused here every frame, so the toggle on button 18 takes effect
			// within a frame even though its listener only flips the flag.
			if (myGameSettings.music == true)
			{
				font.draw(batch, String.format("Music ON"), 125, 500);
				buttonProcessor.changeImage(menuButtons, 18, soundbuttonmute);
		    	if (!soundTrack.isPlaying()) 
		    		{
		    			soundTrack.play();
		    		}
			}
			else
			{
				font.draw(batch, String.format("Music OFF"), 150, 500);
				buttonProcessor.changeImage(menuButtons, 18, soundbuttonplay);
		    	if (soundTrack.isPlaying()) 
		    		{
		    			soundTrack.pause();
		    		}
			}
			
			if (myGameSettings.vibration == true)
			{
				font.draw(batch, String.format("Vibration ON"), 125, 400);
				buttonProcessor.changeImage(menuButtons, 31, vibrationbuttonon);
			}
			else
			{
				font.draw(batch, String.format("Vibration OFF"), 150, 400);
				buttonProcessor.changeImage(menuButtons, 31, vibrationbuttonoff);
			}
			
			break;
		// Reports entry into the level (request code 6) when a client id exists and the handler is
		// idle, then moves to the start state for currentLevel.
		case start_level:
            if (myGameSettings.cid.contains("cid") == true && myRequestHandler.getStatus() == 0) {
                String url = "http://game-server.example/id/play.php?cid=" + myGameSettings.cid + "&typ=levelin&val=" + myGameSettings.currentLevel;
                myRequestHandler.callAndroidFunction(1, url, 6);
            }
            // Only levels 1 to 14 have a start state. Any other currentLevel leaves the state at
            // start_level for the next frame.
            switch (myGameSettings.currentLevel) {
			case 1:
				myGameState = GameState.start_level_1;
				break;
			case 2:
				myGameState = GameState.start_level_2;
				break;
			case 3:
				myGameState = GameState.start_level_3;
				break;
			case 4:
				myGameState = GameState.start_level_4;
				break;
			case 5:
				myGameState = GameState.start_level_5;
				break;
			case 6:
				myGameState = GameState.start_level_6;
				break;
			case 7:
				myGameState = GameState.start_level_7;
				break;
			case 8:
				myGameState = GameState.start_level_8;
				break;
			case 9:
				myGameState = GameState.start_level_9;
				break;
			case 10:
				myGameState = GameState.start_level_10;
				break;
			case 11:
				myGameState = GameState.start_level_11;
				break;
			case 12:
				myGameState = GameState.start_level_12;
				break;
			case 13:
				myGameState = GameState.start_level_13;
				break;
			case 14:
				myGameState = GameState.start_level_14;
				break;
			default:
				break;
			}
            break;
		// Level start: picks the background, clears fireballs, zeroes the level score and money,
		// and lets Levels set up the board for this level. The intro box is filled with the new
		// name and description and shown. The tool buttons are hidden because level 1 does not use
		// them.
		case start_level_1:
			iBackground = 6;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			// init_Level_N must run before changeMessage, because it sets currentLevelName and
			// currentLevelDescription, which are read on the next line.
			gameLevels.init_Level_1(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, false);
            buttonProcessor.changeVisibility(menuButtons, 21, false);
			
			// The game state takes over on the next frame. This frame draws nothing after the
			// clear.
			myGameState = GameState.game;
			break;
		case start_level_2:
			iBackground = 7;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_2(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, false);
            buttonProcessor.changeVisibility(menuButtons, 21, false);
			myGameState = GameState.game;
			break;
		case start_level_3:
			iBackground = 8;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_3(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, false);
            buttonProcessor.changeVisibility(menuButtons, 21, false);
			myGameState = GameState.game;
			break;
		case start_level_4:
			iBackground = 4;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_4(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, false);
            buttonProcessor.changeVisibility(menuButtons, 21, false);
			myGameState = GameState.game;
			break;
		case start_level_5:
			iBackground = 1;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_5(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            // Tool levels (5, 6, 8 to 11, 13 and 14) show both tool buttons and reset the label to
            // the level's starting tool. The animation is set back to 0.11 s; closing the intro
            // box then freezes it through usingTools.
            buttonProcessor.changeVisibility(menuButtons, 20, true);
            buttonProcessor.changeVisibility(menuButtons, 21, true);
	        buttonProcessor.changeImage(menuButtons, 20, toolKnife);
	        buttonProcessor.changeText(menuButtons, 20, "Knife");
	        toolButtonAnimation.setFrameDuration(0.11f);
			myGameState = GameState.game;
			break;
		case start_level_6:
			iBackground = 3;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_6(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, true);
            buttonProcessor.changeVisibility(menuButtons, 21, true);
	        buttonProcessor.changeImage(menuButtons, 20, toolKnife);
	        buttonProcessor.changeText(menuButtons, 20, "Knife");
	        toolButtonAnimation.setFrameDuration(0.11f);
			myGameState = GameState.game;
			break;
		case start_level_7:
			iBackground = 4;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_7(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, false);
            buttonProcessor.changeVisibility(menuButtons, 21, false);
			myGameState = GameState.game;
			break;
		case start_level_8:
			iBackground = 1;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_8(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, true);
            buttonProcessor.changeVisibility(menuButtons, 21, true);
	        buttonProcessor.changeImage(menuButtons, 20, toolHammer);
	        buttonProcessor.changeText(menuButtons, 20, "Hummer");
	        toolButtonAnimation.setFrameDuration(0.11f);
			myGameState = GameState.game;
			break;
		case start_level_9:
			iBackground = 5;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_9(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, true);
            buttonProcessor.changeVisibility(menuButtons, 21, true);
	        buttonProcessor.changeImage(menuButtons, 20, toolHammer);
	        buttonProcessor.changeText(menuButtons, 20, "Hummer");
	        toolButtonAnimation.setFrameDuration(0.11f);
			myGameState = GameState.game;
			break;
		case start_level_10:
			iBackground = 1;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_10(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, true);
            buttonProcessor.changeVisibility(menuButtons, 21, true);
	        buttonProcessor.changeImage(menuButtons, 20, toolBlender);
	        buttonProcessor.changeText(menuButtons, 20, "Blender");
	        toolButtonAnimation.setFrameDuration(0.11f);
			myGameState = GameState.game;
			break;
		case start_level_11:
			iBackground = 5;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_11(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, true);
            buttonProcessor.changeVisibility(menuButtons, 21, true);
	        buttonProcessor.changeImage(menuButtons, 20, toolBlender);
	        buttonProcessor.changeText(menuButtons, 20, "Blender");
	        toolButtonAnimation.setFrameDuration(0.11f);
			myGameState = GameState.game;
			break;
		case start_level_12:
			iBackground = 5;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_12(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            // Level 12 hides both tool buttons and sets button 20's image to toolKnife but does
            // not change its label.
            buttonProcessor.changeVisibility(menuButtons, 20, false);
            buttonProcessor.changeVisibility(menuButtons, 21, false);
	        buttonProcessor.changeImage(menuButtons, 20, toolKnife);
			myGameState = GameState.game;
			break;
		case start_level_13:
			iBackground = 1;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_13(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, true);
            buttonProcessor.changeVisibility(menuButtons, 21, true);
	        buttonProcessor.changeImage(menuButtons, 20, toolJuicer);
	        buttonProcessor.changeText(menuButtons, 20, "Juicer");
			myGameState = GameState.game;
	        toolButtonAnimation.setFrameDuration(0.11f);
			break;
		case start_level_14:
			iBackground = 3;
			gameLogic.fireballs.init();
			myGameSettings.levelScore = 0;
			myGameSettings.levelMoney = 0;
			gameLevels.init_Level_14(gameLogic, TotalTime);
			messageBoxProcessor.changeMessage(boxes, 2, gameLevels.currentLevelName, gameLevels.currentLevelDescription);
      		messageBoxProcessor.show(boxes, 2, true, true);
            buttonProcessor.changeVisibility(menuButtons, 20, true);
            buttonProcessor.changeVisibility(menuButtons, 21, true);
	        buttonProcessor.changeImage(menuButtons, 20, toolJuicer);
	        buttonProcessor.changeText(menuButtons, 20, "Juicer");
			myGameState = GameState.game;
	        toolButtonAnimation.setFrameDuration(0.11f);
			break;
		// Time-out handling: pause music, play the sad sound, show box 7 and set its translated
		// text, then switch to badroom, which draws page 6 and box 7.
		case gameover:
        	if (myGameSettings.music == true)
        		soundTrack.pause();
			soundSadly.play();
			messageBoxProcessor.show(boxes, 7, true, true);
			messageBoxProcessor.changeMessage(boxes, 7, myLanguages.getTranslate("losecaption"), myLanguages.getTranslate("losetext"));
			myGameState = GameState.badroom;
			break;
		// Board screen: background, music sync, clock, money and remaining time, score blocks,
		// board, floating text balls, then buttons and boxes on top in that order.
		case game:
			switch (iBackground)
			{
			case 1:
				batch.draw(menu, 0, 0);
				break;
			case 2:
				batch.draw(menuL2, 0, 0);
				break;
			case 3:
				batch.draw(menuL3, 0, 0);
				break;
			case 4:
				batch.draw(menuL4, 0, 0);
				break;
			case 5:
				batch.draw(menuL5, 0, 0);
				break;
			case 6:
				batch.draw(menuTutorial, 0, 0);
				break;
			case 7:
				batch.draw(menuL2Tutorial, 0, 0);
				break;
			case 8:
				batch.draw(menuL3Tutorial, 0, 0);
				break;
			}
			
	        // Keeps the in-game sound button image and the soundtrack in step with the music flag
	        // every frame, so button 2's listener only needs to flip the flag.
	        if (myGameSettings.music == true)	
	        {
	            buttonProcessor.changeImage(menuButtons, 2, soundbuttonmute);
	        	if (!soundTrack.isPlaying()) 
	        		{
	        			soundTrack.play();
	        		}
	        }
	        else
	        {
	            buttonProcessor.changeImage(menuButtons, 2, soundbuttonplay);
	        	if (soundTrack.isPlaying()) 
	        		{
	        			soundTrack.pause();
	        		}
	        }
				// The clock frame comes from iGameMilliseconds, so it cycles once per game second.
				// Money and gameLevels.currentLevelTime are drawn as plain numbers.
				batch.draw((TextureRegion) clockAnimation.getKeyFrame(iGameMilliseconds), 180, 700);
				font.draw(batch, String.format("$%d", myGameSettings.money), 40, 770);
				font.draw(batch, String.format("%d", gameLevels.currentLevelTime), 330, 770);

				// Score blocks, seven per row
				int startX = 0;
				int startY = 0;
				// Blocks are laid out seven per row, top down. i = 0 gives row 1 and column 1,
				// drawn at x = 55 - 35 = 20, y = 705 - 50 = 655. i = 6 ends the row at x = 350. i
				// = 7 starts row 2 at y = 605. A levelScore of 0 draws none.
				for (int i = 0; i < myGameSettings.levelScore; i++) {
					if (i % 7 == 0) {
						startY++;
						startX = 0;
					}
					startX++;
			        batch.draw(txRateBlock, startX * 55 - 35, 705 - startY * 50);
				}
				
		        // All board textures and animations are passed in, so Logic draws matrixB without
		        // owning any graphics resources.
		        gameLogic.drawMatrixAtWorldPositions(gameLogic.matrixB, batch, bubble1Animation, bubble3Animation, frameAnimation, bubble2, bubble4, bubble5, bubble6, bubble7, bubble8, bubble9, circle, bubble41, bubble61, bubble10, bubble71, bubble12, bubble13, bubble14, bubble111, iGameMilliseconds);
		        // A slot is active when fireballStartX is not -1. Its first active frame makes it
		        // visible and copies the start point to its world position; each later frame
		        // either moves it up or handles its exit.
		        for (int i = 0; i < gameLogic.fireballs.array.length;i++)
		        {
		        	if (gameLogic.fireballs.array[i].fireballStartX != -1)
		        	{
		        		if (!gameLogic.fireballs.array[i].fireballVisible)
		        		{
		        			gameLogic.fireballs.array[i].fireballVisible = true;
		        			gameLogic.fireballs.array[i].fireballWorldX = gameLogic.fireballs.array[i].fireballStartX;
		        			gameLogic.fireballs.array[i].fireballWorldY = gameLogic.fireballs.array[i].fireballStartY;
		        		}
		        		if (gameLogic.fireballs.array[i].fireballVisible)
		        		{
		        			// Ball left the screen: apply its effect and reset it
		        			if (gameLogic.fireballs.array[i].fireballWorldX < 0 || gameLogic.fireballs.array[i].fireballWorldX >= 480 || gameLogic.fireballs.array[i].fireballWorldY < 0 || gameLogic.fireballs.array[i].fireballWorldY >= 800)
		        			{
		        				// An exit happens when the world position leaves x 0 to 479 or y 0
		        				// to 799. Every slot field is then reset to -1, empty or no, which
		        				// frees the slot for addBall.
		        				switch (gameLogic.fireballs.array[i].fireballType) {
								case up:
									// An up ball pays out only when it leaves the screen: +1 level
									// score, and its value added to both the level money and the
									// total money.
									myGameSettings.levelScore++;
									myGameSettings.levelMoney += gameLogic.fireballs.array[i].fireballValue;
									myGameSettings.money += gameLogic.fireballs.array[i].fireballValue;
						        	soundDing.play();
									gameLogic.fireballs.array[i].fireballText = "";
									gameLogic.fireballs.array[i].fireballValue = 0;
									gameLogic.fireballs.array[i].fireballStartX = -1;
									gameLogic.fireballs.array[i].fireballStartY = -1;
									gameLogic.fireballs.array[i].fireballVisible = false;
									gameLogic.fireballs.array[i].fireballWorldX = -1;
									gameLogic.fireballs.array[i].fireballWorldY = -1;
									gameLogic.fireballs.array[i].fireballX = -1;
									gameLogic.fireballs.array[i].fireballY = -1;
									gameLogic.fireballs.array[i].fireballType = FireBall.BallType.no;
									break;
								case success:
					            	soundSuccess.play();
									gameLogic.fireballs.array[i].fireballText = "";
									gameLogic.fireballs.array[i].fireballValue = 0;
									gameLogic.fireballs.array[i].fireballStartX = -1;
									gameLogic.fireballs.array[i].fireballStartY = -1;
									gameLogic.fireballs.array[i].fireballVisible = false;
									gameLogic.fireballs.array[i].fireballWorldX = -1;
									gameLogic.fireballs.array[i].fireballWorldY = -1;
									gameLogic.fireballs.array[i].fireballX = -1;
									gameLogic.fireballs.array[i].fireballY = -1;
									gameLogic.fireballs.array[i].fireballType = FireBall.BallType.no;
								    // A success ball leaving the screen ends the level.
								    // end_of_level is processed on the next frame.
								    myGameState = GameState.end_of_level;
									break;
								case no:
									break;
								default:
									break;
			        				}
		        			}
		        			else
		        			{
		        				// While on screen, both up and success balls rise 5 world units
		        				// per frame and draw their text. A success ball started at y 300
		        				// reaches y 800 after (800 - 300) / 5 = 100 frames.
		        				switch (gameLogic.fireballs.array[i].fireballType) {
								case up:
									gameLogic.fireballs.array[i].fireballWorldY+=5;
									font.draw(batch, gameLogic.fireballs.array[i].fireballText, gameLogic.fireballs.array[i].fireballWorldX, gameLogic.fireballs.array[i].fireballWorldY);
									break;
								case success:
									gameLogic.fireballs.array[i].fireballWorldY+=5;
									font.draw(batch, gameLogic.fireballs.array[i].fireballText, gameLogic.fireballs.array[i].fireballWorldX, gameLogic.fireballs.array[i].fireballWorldY);
									break;
								case no:
									break;
								default:
									break;
			        				}
		        			}
		        		}
		        	}
		        }
				// Buttons and boxes are drawn last so they stay above the board and the floating
				// text.
				buttonProcessor.buttonDraw(menuButtons, pageGame, batch, iGameMilliseconds);
				messageBoxProcessor.Draw(boxes, pageGame, batch, iGameMilliseconds);
			break;
		// Runs once per won level: pause music, unlock the next level, show the success box in the
		// prize room, save, reset the second counter and report the result (request code 6).
		case end_of_level:
        	if (myGameSettings.music == true)
        		soundTrack.pause();
        	switch (gameLevels.currentGameLevel) {
			case level_1:
	          	// The next level unlocks only when the finished level is the highest one unlocked.
	          	// Finishing level 3 with maxLevel 5 leaves it at 5, and finishing level 5 raises
	          	// it to 6.
	          	if (myGameSettings.maxLevel == 1)
	          		myGameSettings.maxLevel = 2;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_2:
	          	if (myGameSettings.maxLevel == 2)
	          		myGameSettings.maxLevel = 3;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_3:
	          	if (myGameSettings.maxLevel == 3)
	          		myGameSettings.maxLevel = 4;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_4:
	          	if (myGameSettings.maxLevel == 4)
	          		myGameSettings.maxLevel = 5;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_5:
	          	if (myGameSettings.maxLevel == 5)
	          		myGameSettings.maxLevel = 6;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_6:
	          	if (myGameSettings.maxLevel == 6)
	          		myGameSettings.maxLevel = 7;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_7:
	          	if (myGameSettings.maxLevel == 7)
	          		myGameSettings.maxLevel = 8;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_8:
	          	if (myGameSettings.maxLevel == 8)
	          		myGameSettings.maxLevel = 9;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_9:
	          	if (myGameSettings.maxLevel == 9)
	          		myGameSettings.maxLevel = 10;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_10:
	          	if (myGameSettings.maxLevel == 10)
	          		myGameSettings.maxLevel = 11;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_11:
	          	if (myGameSettings.maxLevel == 11)
	          		myGameSettings.maxLevel = 12;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_12:
	          	if (myGameSettings.maxLevel == 12)
	          		myGameSettings.maxLevel = 13;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_13:
	          	if (myGameSettings.maxLevel == 13)
	          		myGameSettings.maxLevel = 14;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			case level_14:
	          	if (myGameSettings.maxLevel == 14)
	          		myGameSettings.maxLevel = 15;
	      		messageBoxProcessor.changeMessage(boxes, 3, gameLevels.currentLevelSuccessCapture, gameLevels.currentLevelSuccessText);
	      		messageBoxProcessor.show(boxes, 3, true, true);
	      		myGameState = GameState.prizeroom;
				break;
			default:
				break;
			}
        	// The seconds played in this level are handed to saveSettings here. Other callers pass
        	// 0. TotalTime is cleared right after so the next level counts from zero.
        	myGameSettings.saveSettings(TotalTime);
        	TotalTime = 0;
        	if (myGameSettings.cid.contains("cid") == true && myRequestHandler.getStatus() == 0) {
                String url = "http://game-server.example/id/play.php?cid=" + myGameSettings.cid + "&typ=levelout&val=" + myGameSettings.currentLevel + "&val1=" + myGameSettings.rating + "&val2=" + myGameSettings.money;
                myRequestHandler.callAndroidFunction(1, url, 6);
            }
        	break;
		default:
			break;
		}
		// The batch is closed before input handling because the code below only changes state and
		// never draws.
		batch.end();
		// Touches are converted from screen coordinates (y down) to the 480 by 800 world (y up)
		// before hit-testing.
		if (Gdx.input.justTouched()) {
			touchPosition.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPosition);
			switch (myGameState) {
			case game:
				// A visible message box gets the tap first. Buttons are tested only when
				// buttonProcess returns false, so a tap on a box's button does not also press a
				// button underneath.
				if (!messageBoxProcessor.buttonProcess(boxes, pageGame, touchPosition))
				buttonProcessor.buttonProcess(menuButtons, pageGame, touchPosition);
				break;
			case menu:
				if (!messageBoxProcessor.buttonProcess(boxes, pageMenu, touchPosition))
				buttonProcessor.buttonProcess(menuButtons, pageMenu, touchPosition);
				break;
			case prizeroom:
				if (!messageBoxProcessor.buttonProcess(boxes, pagePrize, touchPosition))
				buttonProcessor.buttonProcess(menuButtons, pagePrize, touchPosition);
				break;
			case badroom:
				if (!messageBoxProcessor.buttonProcess(boxes, pageBadroom, touchPosition))
				buttonProcessor.buttonProcess(menuButtons, pageBadroom, touchPosition);
				break;
			case settings:
				if (!messageBoxProcessor.buttonProcess(boxes, pageSettings, touchPosition))
				buttonProcessor.buttonProcess(menuButtons, pageSettings, touchPosition);
				break;
			case levels:
				if (!messageBoxProcessor.buttonProcess(boxes, pageLevels, touchPosition))
				buttonProcessor.buttonProcess(menuButtons, pageLevels, touchPosition);
				break;
			case profile:
				if (!messageBoxProcessor.buttonProcess(boxes, pageProfile, touchPosition))
				buttonProcessor.buttonProcess(menuButtons, pageProfile, touchPosition);
				break;
			default:
				break;
			}
		}
        // The state is read again, so a tap that just left the game, such as the back button, does
        // not also reach the board.
        switch (myGameState) {
		case game:
			// The same tap that the buttons saw is passed to Logic, which changes the tapped board
			// object using the current level and the given sounds.
			if (Gdx.input.justTouched()) {
				touchPosition.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touchPosition);
				gameLogic.changeMatrixObjectByTouch(gameLogic.matrixB, touchPosition, bubble2, gameLevels, soundCrush, soundBubble, soundWrong);
			}
			if (Gdx.input.isTouched()) {
                // Panning along a ring's edges rotates that ring
                touchPosition.set(myGestureListener.panx, myGestureListener.pany, 0);
                // Pan positions come from the gesture listener in screen coordinates and are
                // unprojected the same way as taps.
                camera.unproject(touchPosition);
                // Ring 0 is the outer square from x 30 to 440 and y 190 to 590, with 50-unit
                // edges. This block covers its top and right edges; the block at 1907 covers its
                // bottom and left edges with the directions swapped. A drag along the ring
                // therefore turns it the same way on every side.
                if (touchPosition.y > 540 && touchPosition.y < 590 && touchPosition.x > 30 && touchPosition.x < 440 || 
               	touchPosition.y > 190 && touchPosition.y < 590 && touchPosition.x > 390 && touchPosition.x < 440)
                {
					// A pan delta below -3 or above 3 on either axis triggers one rotation step.
					// Smaller movements are ignored until they pass the threshold.
					if (myGestureListener.pandeltax < -3 || myGestureListener.pandeltay < -3) {
						// Zeroing both deltas means each pan event rotates at most once. In a
						// corner where two edge strips overlap, only the first matching block
						// acts, because the second then sees zero deltas.
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						// One step is three rotate calls with an amount of 1 each.
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 0, Logic.LeftRight.Right, 1);
					}
					if (myGestureListener.pandeltax > 3 || myGestureListener.pandeltay > 3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 0, Logic.LeftRight.Left, 1);
					}
                }
                // Bottom edge (y 190 to 240) and left edge (x 30 to 80) of ring 0. Negative deltas
                // turn Left and positive deltas turn Right, the reverse of the top and right
                // edges.
                if (touchPosition.y > 190 && touchPosition.y < 240 && touchPosition.x > 30 && touchPosition.x < 440 || 
               	touchPosition.y > 190 && touchPosition.y < 590 && touchPosition.x > 30 && touchPosition.x < 80)
                {
					if (myGestureListener.pandeltax < -3 || myGestureListener.pandeltay < -3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 0, Logic.LeftRight.Left, 1);
					}
					if (myGestureListener.pandeltax > 3 || myGestureListener.pandeltay > 3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 0, Logic.LeftRight.Right, 1);
					}
                }
                // Ring 1 is inset 50 units on every side: x 80 to 390, y 240 to 540. This block
                // covers its top (y 490 to 540) and right (x 340 to 390) edges.
                if (touchPosition.y > 490 && touchPosition.y < 540 && touchPosition.x > 80 && touchPosition.x < 390 || 
               		touchPosition.y > 240 && touchPosition.y < 540 && touchPosition.x > 340 && touchPosition.x < 390)
                {
					if (myGestureListener.pandeltax < -3 || myGestureListener.pandeltay < -3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 1, Logic.LeftRight.Right, 1);
					}
					if (myGestureListener.pandeltax > 3 || myGestureListener.pandeltay > 3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 1, Logic.LeftRight.Left, 1);
					}

                }
                // Bottom and left edges of ring 1, with directions reversed as for ring 0.
                if (touchPosition.y > 240 && touchPosition.y < 290 && touchPosition.x > 80 && touchPosition.x < 390 || 
               	touchPosition.y > 240 && touchPosition.y < 540 && touchPosition.x > 80 && touchPosition.x < 130)
                {
					if (myGestureListener.pandeltax < -3 || myGestureListener.pandeltay < -3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 1, Logic.LeftRight.Left, 1);
					}
					if (myGestureListener.pandeltax > 3 || myGestureListener.pandeltay > 3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 1, Logic.LeftRight.Right, 1);
					}

                }
                // Ring 2 is inset another 50 units: x 130 to 330, y 290 to 490. This block covers
                // its top and right edges.
                if (touchPosition.y > 440 && touchPosition.y < 490 && touchPosition.x > 130 && touchPosition.x < 330 || 
               		touchPosition.y > 290 && touchPosition.y < 490 && touchPosition.x > 280 && touchPosition.x < 330)
                {
					if (myGestureListener.pandeltax < -3 || myGestureListener.pandeltay < -3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 2, Logic.LeftRight.Right, 1);
					}
					if (myGestureListener.pandeltax > 3 || myGestureListener.pandeltay > 3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 2, Logic.LeftRight.Left, 1);
					}

                }
                // Bottom and left edges of ring 2.
                if (touchPosition.y > 290 && touchPosition.y < 340 && touchPosition.x > 130 && touchPosition.x < 330 || 
               		touchPosition.y > 290 && touchPosition.y < 490 && touchPosition.x > 130 && touchPosition.x < 180)
                {
					if (myGestureListener.pandeltax < -3 || myGestureListener.pandeltay < -3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 2, Logic.LeftRight.Left, 1);
					}
					if (myGestureListener.pandeltax > 3 || myGestureListener.pandeltay > 3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 2, Logic.LeftRight.Right, 1);
					}

                }
                // Ring 3 is the innermost: x 180 to 280, y 340 to 440. This block covers its top
                // (y 390 to 440) and right (x 230 to 280) edges.
                if (touchPosition.y > 390 && touchPosition.y < 440 && touchPosition.x > 180 && touchPosition.x < 280 || 
                   		touchPosition.y > 340 && touchPosition.y < 440 && touchPosition.x > 230 && touchPosition.x < 280)
                {
					if (myGestureListener.pandeltax < -3 || myGestureListener.pandeltay < -3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 3, Logic.LeftRight.Right, 1);
					}
					if (myGestureListener.pandeltax > 3 || myGestureListener.pandeltay > 3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 3, Logic.LeftRight.Left, 1);
					}

                }
                // Bottom and left edges of ring 3.
                if (touchPosition.y > 340 && touchPosition.y < 390 && touchPosition.x > 180 && touchPosition.x < 280 || 
                   		touchPosition.y > 340 && touchPosition.y < 440 && touchPosition.x > 180 && touchPosition.x < 230)
                 {
					if (myGestureListener.pandeltax < -3 || myGestureListener.pandeltay < -3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 3, Logic.LeftRight.Left, 1);
					}
					if (myGestureListener.pandeltax > 3 || myGestureListener.pandeltay > 3) {
						myGestureListener.pandeltax = 0;
						myGestureListener.pandeltay = 0;
						for (int k2 = 0; k2 < 3; k2++)
							gameLogic.rotate(gameLogic.matrixB, 3, Logic.LeftRight.Right, 1);
					}
                }
			} else
			{
				// Released: snap any misaligned ring back onto the grid, then update
				if (gameLogic.matrixB[0][0].worldX % gameLogic.size == 0 && gameLogic.matrixB[0][0].worldY % gameLogic.size == 0) {
					// Ring k counts as aligned when its diagonal cell matrixB[k][k] sits on a
					// multiple of gameLogic.size in both axes. The rings are checked from outer to
					// inner.
					if (gameLogic.matrixB[1][1].worldX % gameLogic.size == 0 && gameLogic.matrixB[1][1].worldY % gameLogic.size == 0) {
						if (gameLogic.matrixB[2][2].worldX % gameLogic.size == 0 && gameLogic.matrixB[2][2].worldY % gameLogic.size == 0) {
							if (gameLogic.matrixB[3][3].worldX % gameLogic.size == 0 && gameLogic.matrixB[3][3].worldY % gameLogic.size == 0) {
								// updateMatrix runs only on frames with no touch and all four
								// rings aligned. Board updates never happen in the middle of a
								// turn.
								gameLogic.updateMatrix(gameLogic.matrixB);
							} else {
								// Only the first misaligned ring gets one Auto rotate step per
								// frame; inner rings wait until every outer ring has snapped into
								// place.
								gameLogic.rotate(gameLogic.matrixB, 3, Logic.LeftRight.Auto, 1);
							}
						} else {
							gameLogic.rotate(gameLogic.matrixB, 2, Logic.LeftRight.Auto, 1);
						}
					} else {
						gameLogic.rotate(gameLogic.matrixB, 1, Logic.LeftRight.Auto, 1);
					}
				} else {
					gameLogic.rotate(gameLogic.matrixB, 0, Logic.LeftRight.Auto, 1);
				}
			}
			break;
		default:
			break;
        }
        // Timers and server polling run last, after input has possibly changed the state on this
        // frame.
        switch (myGameState) {
		case game:
			// Taking the delta time modulo 1 keeps each frame's contribution under one second. At
			// 60 frames per second, about 60 deltas of 0.0167 pass 1 and trigger the tick; the
			// remainder is dropped when the value resets to 0.
			iGameMilliseconds = iGameMilliseconds + (Gdx.graphics.getDeltaTime() % 1f);
			if (iGameMilliseconds > 1) {
				iGameMilliseconds = 0;
				TotalTime++;
				if (TotalTime % 1 == 0)
				{
					// Once per game second, Logic checks the board with the running second count.
					// The level's remaining time then drops by one and stops at 0.
					gameLogic.testMatrix(gameLogic.matrixB, TotalTime, soundBubble, gameLevels, myGameSettings);
					if (gameLevels.currentLevelTime > 0)
						gameLevels.currentLevelTime--;
					// Running out of time loses the level only if no success ball is already in
					// flight. A win that has started its 100-frame rise still ends in
					// end_of_level.
					if (gameLevels.currentLevelTime == 0 && !gameLogic.fireballs.successBallExist())
				        myGameState = GameState.gameover;
				}
			}
			// Each level has a score target: level 3 needs 2, levels 6 and 14 need 3, levels 4 and
			// 7 need 4, levels 9, 11 and 12 need 5, and the rest need 1. Once levelScore reaches
			// it, a success ball with the level's text is queued at (150, 300).
			switch (gameLevels.currentGameLevel)
			{
			case level_1:
				if (myGameSettings.levelScore >= 1)
				{
					// A new Ball is built every frame while the target is met. It is added only
					// when ballExist(b) returns false, so the check runs again on each such frame.
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "EXCELLENT!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_2:
				if (myGameSettings.levelScore >= 1)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "GREAT!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_3:
				if (myGameSettings.levelScore >= 2)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "BRILLIANTLY!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_4:
				if (myGameSettings.levelScore >= 4)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "UNBELIEVABLE!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_5:
				if (myGameSettings.levelScore >= 1)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "BLOCKBUSTER!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_6:
				if (myGameSettings.levelScore >= 3)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "NINJA!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_7:
				if (myGameSettings.levelScore >= 4)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "COCONUT!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_8:
				if (myGameSettings.levelScore >= 1)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "NICE!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_9:
				if (myGameSettings.levelScore >= 5)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "GREAT!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_10:
				if (myGameSettings.levelScore >= 1)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "HAPPINESS!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_11:
				if (myGameSettings.levelScore >= 5)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "YES!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_12:
				if (myGameSettings.levelScore >= 5)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "BEAUTIFULLY!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_13:
				if (myGameSettings.levelScore >= 1)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "VERY GOOD!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			case level_14:
				if (myGameSettings.levelScore >= 3)
				{
					Ball b = new Ball();
					b.fireballStartX = 150;
					b.fireballStartY = 300;
					b.fireballValue = 0;
					b.fireballText = "HOT!!!";
					b.fireballType = FireBall.BallType.success;
					if (!gameLogic.fireballs.ballExist(b))
			        	gameLogic.fireballs.addBall(b);
				}
				break;
			default:
				break;
			}
			break;
		// Waits for the rating reply (request code 7). Replies of 10 characters or fewer are not
		// shown, and box 9 opens with the translated caption otherwise.
		case prizeroom:
            if (myRequestHandler.getStatus() == 2 && myRequestHandler.getRequestCode() == 7) {
                String s = myRequestHandler.getResult();
                if (s.length() > 10) {
                	messageBoxProcessor.changeMessage(boxes, 9, myLanguages.getTranslate("worldratingcaption"), s);
                	messageBoxProcessor.show(boxes, 9, true, true);
                } 
            }
			break;
		// The levels screen advances the animation clock on its own, since the game-state timer
		// does not run here. It has no per-second game tick.
		case levels:
			iGameMilliseconds = iGameMilliseconds + (Gdx.graphics.getDeltaTime() % 1f);
			if (iGameMilliseconds > 1) {
				iGameMilliseconds = 0;
			}
            // Request code 5 is the play report sent by the play button. Its reply is shown in box
            // 8 only when longer than 10 characters and only for players past level 1, so new
            // players see the welcome chain instead.
            if (myRequestHandler.getStatus() == 2) {
                if (myRequestHandler.getRequestCode() == 5) {
                    String s = myRequestHandler.getResult();
                    if (s.length() > 10 && myGameSettings.maxLevel > 1) {
                    	messageBoxProcessor.changeMessage(boxes, 8, myLanguages.getTranslate("messagecaption"), s);
                    	messageBoxProcessor.show(boxes, 8, true, true);
                    } 
                }
                // Request code 10 is sent when the success box closes after levels 4, 6, 8, 10 and
                // 12, with the music paused. Its completion restarts the soundtrack if music is
                // enabled, and its result is read without being used.
                if (myRequestHandler.getRequestCode() == 10) {
                	if (myGameSettings.music == true)
                		if (!soundTrack.isPlaying()) soundTrack.play();
                    myRequestHandler.getResult();
                }
            }
			break;
		// Profile replies: case 1 is the device account request from box 6, case 3 is the name
		// fetch from the profile button, and case 4 is the update sent from case 1.
		case profile:
            if (myRequestHandler.getStatus() == 2) {
            	switch (myRequestHandler.getRequestCode())
            	{
            	case 1:
            		String sName = myRequestHandler.getResult();
            		// A reply of "none" leaves the profile unchanged. Any other reply becomes the
            		// user name and the label of button 13.
            		if (!"none".equals(sName)) {
                        userName.setText(sName);
                        buttonProcessor.changeText(menuButtons, 13, sName);
                        // nextInt(8998) returns 0 to 8997, so the generated value is always four
                        // digits, 1000 to 9997. It replaces userMail's text and the label of
                        // button 15, and the previous text is kept as sOldPass for the update
                        // request.
                        String sPass = Integer.toString(new SecureRandom().nextInt(8998) + 1000);
                        String sOldPass = userMail.getText();
                        userMail.setText(sPass);

                        buttonProcessor.changeText(menuButtons, 15, sPass);
                        if (myGameSettings.cid.contains("cid") == true && myRequestHandler.getStatus() == 0) {
                            // The update request (request code 4) sends the name, nickname, new
                            // value and old value, each passed through MyTextInputListener.encode
                            // before being placed in the query string.
                            String url = "http://game-server.example/id/upd.php?cid=" + myGameSettings.cid + "&name=" + MyTextInputListener.encode(userName.getText()) + "&nic=" + MyTextInputListener.encode(nickName.getText()) + "&pass=" + MyTextInputListener.encode(userMail.getText()) + "&oldpass=" + MyTextInputListener.encode(sOldPass);
                            myRequestHandler.callAndroidFunction(1, url, 4);
                        }
            		}
            		break;
            	case 3:
            	case 4:
            		// The reply must hold at least three fields separated by semicolons:
            		// name;email;nickname. A reply A;B;C sets userName A, userMail B and nickName
            		// C and relabels buttons 13, 15 and 32. With fewer fields, the array index
            		// throws ArrayIndexOutOfBoundsException.
            		String sResult = myRequestHandler.getResult();
            		String sName2 = sResult.split(";")[0];
            		String sEmail = sResult.split(";")[1];
            		String sNickName = sResult.split(";")[2];
            		userName.setText(sName2);
            		userMail.setText(sEmail);
            		nickName.setText(sNickName);
                    buttonProcessor.changeText(menuButtons, 13, sName2);
                    buttonProcessor.changeText(menuButtons, 15, sEmail);
                    buttonProcessor.changeText(menuButtons, 32, sNickName);
            		break;
            	}
                

            }
		    break;
		// The menu advances the animation clock like the levels screen, then makes sure a
		// preferences object and a client id exist.
		case menu:
			iGameMilliseconds = iGameMilliseconds + (Gdx.graphics.getDeltaTime() % 1f);
			if (iGameMilliseconds > 1) {
				iGameMilliseconds = 0;
			}
			// With preferences loaded but no client id containing cid, and the handler idle, a new
			// id is requested (request code 2). Without preferences, getPrefs is called first, and
			// the request follows on a later frame.
			if (myGameSettings.prefs != null) {
                if (myGameSettings.cid.contains("cid") == false && myRequestHandler.getStatus() == 0) {
                    myRequestHandler.callAndroidFunction(1, "http://game-server.example/id/new.php?cmd=YOUR_API_KEY", 2);
                }
            } else {
                myGameSettings.getPrefs();
            }
            // The new id is stored and saved only if the reply contains cid, the same test used
            // everywhere to decide whether a client id exists. Any other reply leaves cid
            // unchanged, so the request is sent again on a later frame.
            if (myRequestHandler.getStatus() == 2 && myRequestHandler.getRequestCode() == 2) {
                String s = myRequestHandler.getResult();
                if (s.contains("cid")) {
                    myGameSettings.cid = s;
                    myGameSettings.saveSettings(0);
                }
            }
		    break;
		default:
			break;
        }

    }
}
