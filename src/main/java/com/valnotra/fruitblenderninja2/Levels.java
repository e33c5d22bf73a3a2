/*
 * Holds the rules and starting board of the level loaded last, with one init method for each of
 * levels 1 to 14. Each init method writes the shared fields: the target flag and codes, the tool
 * flag and tool, the level constant, the time and five texts translated by myLanguages. It then
 * builds four rings of cell codes and passes each one to gameLogic.pickIntCircleInMatrix, which
 * receives gameLogic.matrixB. isTargetFruit checks a cell code against the stored targets. A level
 * keeps whatever values the previous level left in any field it does not set, such as targetFruits
 * and currentTool.
 */
package com.valnotra.fruitblenderninja2;

/**
 * One instance holds the state of one level at a time. Construct it with the Languages that
 * supplies the level texts, then call the init method of the level to play.
 */
public class Levels {

    /**
     * Starts at level_1 before any init runs; each init method sets it to its own constant.
     */
    GameLevel currentGameLevel = GameLevel.level_1;

    /**
     * These five texts stay empty until an init method fills them. The keys are built as "level"
     * plus the level number plus name, description, hint, successcapture or successtext, so a new
     * level needs all five keys.
     */
    String currentLevelHint = "";
    String currentLevelDescription = "";
    String currentLevelName = "";
    String currentLevelSuccessCapture = "";
    String currentLevelSuccessText = "";

    /**
     * Holds 1 until an init runs; the levels set 45, 60, 90 or 120.
     */
    int currentLevelTime = 1;

    // Target fruit variables -  some levels have several target fruits, like 10 (banana slices) and 11 (crushed coconut)
    boolean targetFruit = false;
    /**
     * Null until the first level with a target runs. Levels 1, 2, 3 and 12 clear targetFruit but
     * leave this array as the previous level set it, so read it only while targetFruit is true.
     */
    int[] targetFruits;
    int targetFruitNum = 0;

    // Tool variables, some levels allow the use of tools, like a knife, a juicer..
    boolean usingTools = false;
    /**
     * Only levels that turn usingTools on set this. Other levels keep the last tool here, so the
     * value has meaning only while usingTools is true.
     */
    int currentTool;
    /**
     * Equals the count of tool codes below, which run from 1 to 4 with no gap.
     */
    int numOfTools = 4;
    final int knifeTool = 1;
    final int hammerTool = 2;
    final int blenderTool = 3;
    final int juicerTool = 4;

    /**
     * Supplies every level text through getTranslate. The constructor sets it and every init
     * method uses it, so it must be non-null before any init runs.
     */
    Languages myLanguages;

    // Constant fruit values
    final int empty = 0;
    /**
     * Board cells hold these codes, and 0 is an empty cell. The level boards name them, so
     * renumbering a constant changes every board that uses it.
     */
    final int orange = 1;
    final int pineapple = 2;
    final int watermelon = 3;
    final int banana = 4;
    final int cherry = 5;
    final int coconut = 6;
    final int blackberry = 7;
    final int pear = 8;
    final int strawberry = 9;
    /**
     * Codes 10, 11, 13 and 16 are targets on levels 5, 6, 8, 9, 10, 11, 13 and 14. Those boards
     * start with the raw fruit, apart from level 11, which already places 13 on the board.
     */
    final int bananaslices = 10;
    final int coconutcrush = 11;
    /**
     * box, ice and beachumbrella appear beside the fruit on levels 7, 11 and 14, and none of them
     * is ever a target.
     */
    final int box = 12;
    final int blackberryyogurt = 13;
    final int ice = 14;
    final int bananatree = 15;
    final int orangejuice = 16;
    final int beachumbrella = 17;

    /**
     * Stores the Languages reference only. No level is loaded here, so the fields keep their
     * defaults until an init method runs.
     */
    public Levels(Languages languages) {

        myLanguages = languages;
    }

    /**
     * Loads level 1: no target, no tool and 60 for the time. Rings 0, 1 and 2 each hold one
     * orange, at indexes 18, 10 and 5, and ring 3 is empty.
     */
    public void init_Level_1(Logic gameLogic, int timeStamp) {

        // Both flags are reset first because the instance may still hold the previous level's
        // target and tool settings.
        targetFruit = false;
        usingTools = false;
        currentGameLevel = GameLevel.level_1;
        currentLevelTime = 60;
        currentLevelName = myLanguages.getTranslate("level1name");
        currentLevelDescription = myLanguages.getTranslate("level1description");
        currentLevelHint = myLanguages.getTranslate("level1hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level1successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level1successtext");

        // Initialize the board for Level 1
        final int[] LEVEL_1_CIRCLE_0 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, orange, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_1_CIRCLE_1 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, orange, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_1_CIRCLE_2 = new int[]{0, 0, 0, 0, 0, orange, 0, 0, 0, 0, 0, 0};

        // The innermost ring has four cells, and here all of them are empty.
        final int[] LEVEL_1_CIRCLE_3 = new int[]{0, 0,
                0, 0};


        // Rings go in from 0 to 3. The third and last arguments both carry the ring index, and the
        // fourth steps down 8, 6, 4, 2. Each ring's length is four times that fourth value minus
        // four: 8 gives 28, 6 gives 20, 4 gives 12 and 2 gives 4, and every level in this file
        // keeps that match.
        gameLogic.pickIntCircleInMatrix(LEVEL_1_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_1_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_1_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_1_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 2: no target or tool and 60 for the time. The board holds three watermelons: one
     * at index 18 of ring 0 and two side by side at indexes 3 and 4 of ring 1. Rings 2 and 3 are
     * empty.
     */
    public void init_Level_2(Logic gameLogic, int timeStamp) {

        targetFruit = false;
        usingTools = false;
        currentGameLevel = GameLevel.level_2;
        currentLevelTime = 60;
        currentLevelName = myLanguages.getTranslate("level2name");
        currentLevelDescription = myLanguages.getTranslate("level2description");
        currentLevelHint = myLanguages.getTranslate("level2hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level2successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level2successtext");

        // Initialize the board for Level 2
        final int[] LEVEL_2_CIRCLE_0 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, watermelon, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_2_CIRCLE_1 = new int[]{
                0, 0, 0, watermelon, watermelon, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_2_CIRCLE_2 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        final int[] LEVEL_2_CIRCLE_3 = new int[]{0, 0, 0, 0};


        // The ring order and arguments are the same as in every level; only the arrays differ.
        gameLogic.pickIntCircleInMatrix(LEVEL_2_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_2_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_2_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_2_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 3: no target or tool and 90 for the time. Rings 1, 2 and 3 hold two oranges
     * each, six in all, and ring 0 is empty.
     */
    public void init_Level_3(Logic gameLogic, int timeStamp) {

        targetFruit = false;
        usingTools = false;
        currentGameLevel = GameLevel.level_3;
        currentLevelTime = 90;
        currentLevelName = myLanguages.getTranslate("level3name");
        currentLevelDescription = myLanguages.getTranslate("level3description");
        currentLevelHint = myLanguages.getTranslate("level3hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level3successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level3successtext");

        // Initialize the board for Level 3
        final int[] LEVEL_3_CIRCLE_0 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_3_CIRCLE_1 = new int[]{
                0, 0, 0, orange, 0, 0, 0, 0, 0, 0, 0, 0, 0, orange, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_3_CIRCLE_2 = new int[]{0, orange, 0, 0, 0, 0, 0, orange, 0, 0, 0, 0};

        final int[] LEVEL_3_CIRCLE_3 = new int[]{0, orange,
                0, orange};

        gameLogic.pickIntCircleInMatrix(LEVEL_3_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_3_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_3_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_3_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 4 with banana itself as the only target, no tool and 90 for the time. Twelve
     * bananas are spread over the rings (3, 4, 4 and 1), so isTargetFruit is already true for
     * every fruit on this board.
     */
    public void init_Level_4(Logic gameLogic, int timeStamp) {

        targetFruit = true;
        // A fresh one-element array replaces whatever targets the earlier level left, so
        // isTargetFruit sees only banana.
        targetFruits = new int[1];
        targetFruits[0] = banana;
        usingTools = false;
        currentGameLevel = GameLevel.level_4;
        currentLevelTime = 90;
        currentLevelName = myLanguages.getTranslate("level4name");
        currentLevelDescription = myLanguages.getTranslate("level4description");
        currentLevelHint = myLanguages.getTranslate("level4hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level4successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level4successtext");

        // Initialize the board for Level 4
        final int[] LEVEL_4_CIRCLE_0 = new int[]{
                0, banana, 0, 0, 0, 0, 0, banana, 0, 0, 0, 0, 0, 0, banana, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_4_CIRCLE_1 = new int[]{
                banana, 0, 0, 0, 0, banana, 0, 0, 0, 0, banana, 0, 0, banana, 0, 0,
                0, 0, 0, 0
        };

        final int[] LEVEL_4_CIRCLE_2 = new int[]{0, 0, banana, 0, 0, banana, 0, 0, banana, 0, 0, banana};

        final int[] LEVEL_4_CIRCLE_3 = new int[]{0, 0,
                banana, 0};

        gameLogic.pickIntCircleInMatrix(LEVEL_4_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_4_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_4_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_4_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 5: the target is bananaslices (10), not banana, the knife is the tool and the
     * time is 60. The board holds three bananas, at index 11 of ring 1, 6 of ring 2 and 1 of ring
     * 3, so isTargetFruit returns false for each of them as placed.
     */
    public void init_Level_5(Logic gameLogic, int timeStamp) {

        targetFruit = true;
        targetFruits = new int[1];
        targetFruits[0] = bananaslices;
        usingTools = true;
        // Set because usingTools is true on this level; the knife is code 1.
        currentTool = knifeTool;
        currentGameLevel = GameLevel.level_5;
        currentLevelTime = 60;
        currentLevelName = myLanguages.getTranslate("level5name");
        currentLevelDescription = myLanguages.getTranslate("level5description");
        currentLevelHint = myLanguages.getTranslate("level5hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level5successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level5successtext");
        // Initialize the board for Level 5
        final int[] LEVEL_5_CIRCLE_0 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_5_CIRCLE_1 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, banana, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_5_CIRCLE_2 = new int[]{0, 0, 0, 0, 0, 0, banana, 0, 0, 0, 0, 0};

        final int[] LEVEL_5_CIRCLE_3 = new int[]{0, banana,
                0, 0};

        gameLogic.pickIntCircleInMatrix(LEVEL_5_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_5_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_5_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_5_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 6 with the same target and tool as level 5, but 45 for the time and nine
     * bananas: 2 on ring 0, 3 on ring 1, 3 on ring 2 and 1 on ring 3.
     */
    public void init_Level_6(Logic gameLogic, int timeStamp) {

        targetFruit = true;
        targetFruits = new int[1];
        targetFruits[0] = bananaslices;
        usingTools = true;
        currentTool = knifeTool;
        currentGameLevel = GameLevel.level_6;
        currentLevelTime = 45;
        currentLevelName = myLanguages.getTranslate("level6name");
        currentLevelDescription = myLanguages.getTranslate("level6description");
        currentLevelHint = myLanguages.getTranslate("level6hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level6successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level6successtext");

        // Initialize the board for Level 6
        final int[] LEVEL_6_CIRCLE_0 = new int[]{
                0, 0, 0, 0, banana, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, banana, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_6_CIRCLE_1 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, banana, 0, 0, banana, 0, 0, 0, 0, banana, 0, 0, 0
        };

        final int[] LEVEL_6_CIRCLE_2 = new int[]{0, 0, 0, banana, 0, 0, 0, banana, 0, 0, banana, 0};

        final int[] LEVEL_6_CIRCLE_3 = new int[]{0, banana,
                0, 0};

        gameLogic.pickIntCircleInMatrix(LEVEL_6_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_6_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_6_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_6_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 7: the target is coconut, no tool is used and the time is 45. The board mixes
     * twelve coconuts, four on each of rings 0 to 2, with fourteen boxes: four on each of rings 0
     * to 2 and two on ring 3. Box (12) is not in targetFruits, so isTargetFruit returns false for
     * it.
     */
    public void init_Level_7(Logic gameLogic, int timeStamp) {

        targetFruit = true;
        targetFruits = new int[1];
        targetFruits[0] = coconut;
        usingTools = false;
        currentGameLevel = GameLevel.level_7;
        currentLevelTime = 45;
        currentLevelName = myLanguages.getTranslate("level7name");
        currentLevelDescription = myLanguages.getTranslate("level7description");
        currentLevelHint = myLanguages.getTranslate("level7hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level7successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level7successtext");

        final int[] LEVEL_7_CIRCLE_0 = new int[]{
                coconut, 0, 0, 0, 0, box, coconut, 0, 0, 0, 0, 0, 0, 0, box, coconut,
                0, 0, 0, coconut, box, 0, 0, 0, 0, 0, 0, box
        };

        final int[] LEVEL_7_CIRCLE_1 = new int[]{
                0, box, coconut, 0, 0, box, coconut, 0, 0, box, coconut, 0, 0, box, coconut, 0,
                0, 0, 0, 0
        };

        final int[] LEVEL_7_CIRCLE_2 = new int[]{box, coconut, box, coconut, 0, box, coconut, 0, 0, box, coconut, 0};

        // The innermost ring holds boxes only, at indexes 0 and 2.
        final int[] LEVEL_7_CIRCLE_3 = new int[]{box, 0,
                box, 0};

        gameLogic.pickIntCircleInMatrix(LEVEL_7_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_7_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_7_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_7_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 8: the target is coconutcrush (11), the hammer is the tool and the time is 60.
     * Three coconuts sit at the same ring indexes as the bananas of level 5 (11, 6 and 1 on rings
     * 1, 2 and 3), and ring 0 is empty.
     */
    public void init_Level_8(Logic gameLogic, int timeStamp) {

        targetFruit = true;
        targetFruits = new int[1];
        targetFruits[0] = coconutcrush;
        usingTools = true;
        currentTool = hammerTool;
        currentGameLevel = GameLevel.level_8;
        currentLevelTime = 60;
        currentLevelName = myLanguages.getTranslate("level8name");
        currentLevelDescription = myLanguages.getTranslate("level8description");
        currentLevelHint = myLanguages.getTranslate("level8hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level8successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level8successtext");

        final int[] LEVEL_8_CIRCLE_0 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_8_CIRCLE_1 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, coconut, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_8_CIRCLE_2 = new int[]{0, 0, 0, 0, 0, 0, coconut, 0, 0, 0, 0, 0};

        final int[] LEVEL_8_CIRCLE_3 = new int[]{0, coconut,
                0, 0};

        gameLogic.pickIntCircleInMatrix(LEVEL_8_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_8_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_8_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_8_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Scans targetFruits in order and returns true at the first entry equal to fruit, or false
     * when none match or the array is empty. It does not read targetFruit, so on a level with that
     * flag false it still answers from the previous level's array. Before any target level has
     * run, the array is null and the for-each throws NullPointerException. Example: on level 9,
     * with targets {10, 11}, fruit 11 returns true on the second pass and fruit 6 returns false.
     */
    public boolean isTargetFruit(int fruit) {

        for (int i : targetFruits)
            if (i == fruit)
                return true;

        return false;
    }

    /**
     * Loads level 9, the only level with two targets, so isTargetFruit returns true for both
     * bananaslices (10) and coconutcrush (11). currentTool holds a single code, here the hammer.
     * The time is 90, and the board holds nine bananas on rings 0 to 2 and six coconuts, two on
     * each of rings 1 to 3.
     */
    public void init_Level_9(Logic gameLogic, int timeStamp) {

        targetFruit = true;
        // Sized to exactly the number of targets. An extra slot would stay 0, and isTargetFruit(0)
        // would then count the empty code as a target.
        targetFruits = new int[2];
        targetFruits[0] = bananaslices;
        targetFruits[1] = coconutcrush;
        usingTools = true;
        currentTool = hammerTool;
        currentGameLevel = GameLevel.level_9;
        currentLevelTime = 90;
        currentLevelName = myLanguages.getTranslate("level9name");
        currentLevelDescription = myLanguages.getTranslate("level9description");
        currentLevelHint = myLanguages.getTranslate("level9hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level9successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level9successtext");

        // Initialize the board for Level 9
        final int[] LEVEL_9_CIRCLE_0 = new int[]{
                0, 0, 0, 0, 0, 0, banana, 0, 0, 0, 0, banana, 0, 0, 0, 0,
                0, 0, 0, 0, banana, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_9_CIRCLE_1 = new int[]{
                0, 0, coconut, 0, banana, 0, 0, banana, 0, 0, coconut, 0, 0, 0, banana, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_9_CIRCLE_2 = new int[]{0, coconut, banana, banana, 0, 0, coconut, 0, banana, 0, 0, 0};

        // The innermost ring holds coconuts only, at indexes 0 and 2, and no banana.
        final int[] LEVEL_9_CIRCLE_3 = new int[]{coconut, 0,
                coconut, 0};

        gameLogic.pickIntCircleInMatrix(LEVEL_9_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_9_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_9_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_9_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 10: the target is blackberryyogurt (13), the blender is the tool and the time is
     * 60. Three blackberries sit at index 10 of ring 0, 7 of ring 1 and 4 of ring 2, and ring 3 is
     * empty.
     */
    public void init_Level_10(Logic gameLogic, int timeStamp) {

        targetFruit = true;
        targetFruits = new int[1];
        targetFruits[0] = blackberryyogurt;
        usingTools = true;
        currentTool = blenderTool;
        currentGameLevel = GameLevel.level_10;
        currentLevelTime = 60;
        currentLevelName = myLanguages.getTranslate("level10name");
        currentLevelDescription = myLanguages.getTranslate("level10description");
        currentLevelHint = myLanguages.getTranslate("level10hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level10successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level10successtext");

        // Initialize the board for Level 10
        final int[] LEVEL_10_CIRCLE_0 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, blackberry, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_10_CIRCLE_1 = new int[]{
                0, 0, 0, 0, 0, 0, 0, blackberry, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_10_CIRCLE_2 = new int[]{0, 0, 0, 0, blackberry, 0, 0, 0, 0, 0, 0, 0};

        final int[] LEVEL_10_CIRCLE_3 = new int[]{0, 0,
                0, 0};

        gameLogic.pickIntCircleInMatrix(LEVEL_10_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_10_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_10_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_10_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 11 with the same target and tool as level 10, but 45 for the time. No cell on
     * any ring is 0, and ice fills most of them. The rings already hold twelve blackberryyogurt
     * cells along with blackberries, oranges and bananas, so isTargetFruit is true for some cells
     * from the start.
     */
    public void init_Level_11(Logic gameLogic, int timeStamp) {

        targetFruit = true;
        targetFruits = new int[1];
        targetFruits[0] = blackberryyogurt;
        usingTools = true;
        currentTool = blenderTool;
        currentGameLevel = GameLevel.level_11;
        currentLevelTime = 45;
        currentLevelName = myLanguages.getTranslate("level11name");
        currentLevelDescription = myLanguages.getTranslate("level11description");
        currentLevelHint = myLanguages.getTranslate("level11hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level11successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level11successtext");

        // Initialize the board for Level 11
        final int[] LEVEL_11_CIRCLE_0 = new int[]{
                banana, ice, blackberryyogurt, ice, orange, ice, orange, ice, ice, banana, ice, ice, ice, blackberry, ice,
                ice, ice, ice, ice, ice, blackberryyogurt, ice, ice, ice, ice, ice, ice, ice
        };

        final int[] LEVEL_11_CIRCLE_1 = new int[]{
                ice, ice, blackberryyogurt, ice, ice, ice, ice, blackberryyogurt, ice, blackberryyogurt, ice,
                blackberryyogurt, ice, orange, blackberryyogurt, ice, ice, orange, ice, banana
        };

        // Every second cell from index 2 to 8 holds blackberryyogurt, and so does index 11.
        final int[] LEVEL_11_CIRCLE_2 = new int[]{banana, ice, blackberryyogurt, ice, blackberryyogurt, ice, blackberryyogurt, ice, blackberryyogurt, ice, ice, blackberryyogurt};

        // The innermost ring alternates ice with blackberry.
        final int[] LEVEL_11_CIRCLE_3 = new int[]{ice, blackberry,
                ice, blackberry};

        gameLogic.pickIntCircleInMatrix(LEVEL_11_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_11_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_11_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_11_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 12: no target and no tool, the longest time at 120, and fifteen strawberries
     * over the rings (3, 5, 5 and 2).
     */
    public void init_Level_12(Logic gameLogic, int timeStamp) {

        // targetFruits keeps the previous level's array here, so only targetFruit shows that this
        // level has no target.
        targetFruit = false;
        usingTools = false;
        currentGameLevel = GameLevel.level_12;
        currentLevelTime = 120;
        currentLevelName = myLanguages.getTranslate("level12name");
        currentLevelDescription = myLanguages.getTranslate("level12description");
        currentLevelHint = myLanguages.getTranslate("level12hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level12successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level12successtext");

        // Initialize the board for Level 12
        final int[] LEVEL_12_CIRCLE_0 = new int[]{
                0, 0, strawberry, 0, 0, strawberry, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, strawberry, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_12_CIRCLE_1 = new int[]{
                0, 0, strawberry, 0, 0, strawberry, 0, 0, 0, 0, strawberry, 0, 0, 0, 0, 0, strawberry, 0, 0, strawberry
        };

        final int[] LEVEL_12_CIRCLE_2 = new int[]{0, strawberry, 0, 0, strawberry, 0, strawberry, 0, 0, strawberry, 0, strawberry};

        final int[] LEVEL_12_CIRCLE_3 = new int[]{0, strawberry,
                0, strawberry};

        gameLogic.pickIntCircleInMatrix(LEVEL_12_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_12_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_12_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_12_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * Loads level 13 with 60 for the time. Rings 1 and 2 place their oranges at the same indexes
     * as level 1, while ring 3 puts its orange at index 0 and ring 0 is empty.
     */
    public void init_Level_13(Logic gameLogic, int timeStamp) {

        // The target is orangejuice (16), and the board holds only oranges (1), one in each of
        // circles 1 to 3. The juicer is the tool.
        targetFruit = true;
        targetFruits = new int[1];
        targetFruits[0] = orangejuice;
        usingTools = true;
        currentTool = juicerTool;
        currentGameLevel = GameLevel.level_13;
        currentLevelTime = 60;
        currentLevelName = myLanguages.getTranslate("level13name");
        currentLevelDescription = myLanguages.getTranslate("level13description");
        currentLevelHint = myLanguages.getTranslate("level13hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level13successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level13successtext");

        // Initialize the board for Level 13
        final int[] LEVEL_13_CIRCLE_0 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_13_CIRCLE_1 = new int[]{
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, orange, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_13_CIRCLE_2 = new int[]{0, 0, 0, 0, 0, orange, 0, 0, 0, 0, 0, 0};

        final int[] LEVEL_13_CIRCLE_3 = new int[]{orange, 0,
                0, 0};

        gameLogic.pickIntCircleInMatrix(LEVEL_13_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_13_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_13_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_13_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);
    }

    /**
     * Loads level 14 with the same target and tool as level 13 and 60 for the time. Nine oranges
     * are mixed with nine beachumbrella cells, and beachumbrella (17) is not a target, so
     * isTargetFruit returns false for those cells.
     */
    public void init_Level_14(Logic gameLogic, int timeStamp) {
        targetFruit = true;
        targetFruits = new int[1];
        targetFruits[0] = orangejuice;
        usingTools = true;
        currentTool = juicerTool;
        currentGameLevel = GameLevel.level_14;
        currentLevelTime = 60;
        currentLevelName = myLanguages.getTranslate("level14name");
        currentLevelDescription = myLanguages.getTranslate("level14description");
        currentLevelHint = myLanguages.getTranslate("level14hint");
        currentLevelSuccessCapture = myLanguages.getTranslate("level14successcapture");
        currentLevelSuccessText = myLanguages.getTranslate("level14successtext");

        // Initialize the board for Level 14
        final int[] LEVEL_14_CIRCLE_0 = new int[]{
                0, 0, 0, 0, beachumbrella, orange, orange, orange, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_14_CIRCLE_1 = new int[]{
                0, 0, beachumbrella, orange, beachumbrella, beachumbrella, 0, 0, 0, 0, 0, orange, beachumbrella, 0, 0, 0, 0, 0, 0, 0
        };

        final int[] LEVEL_14_CIRCLE_2 = new int[]{0, beachumbrella, orange, orange, 0, 0, orange, beachumbrella, 0, 0, 0, 0};

        // Ring 3 places two beachumbrella cells around one orange at index 1.
        final int[] LEVEL_14_CIRCLE_3 = new int[]{beachumbrella, orange,
                beachumbrella, 0};

        gameLogic.pickIntCircleInMatrix(LEVEL_14_CIRCLE_0, gameLogic.matrixB, 0, 8, timeStamp, 0);
        gameLogic.pickIntCircleInMatrix(LEVEL_14_CIRCLE_1, gameLogic.matrixB, 1, 6, timeStamp, 1);
        gameLogic.pickIntCircleInMatrix(LEVEL_14_CIRCLE_2, gameLogic.matrixB, 2, 4, timeStamp, 2);
        gameLogic.pickIntCircleInMatrix(LEVEL_14_CIRCLE_3, gameLogic.matrixB, 3, 2, timeStamp, 3);

    }

    /**
     * One constant for each init method, in the same order, and each init sets currentGameLevel to
     * its own constant. The ordinal of level_N is N minus 1.
     */
    enum GameLevel {
        level_1,
        level_2,
        level_3,
        level_4,
        level_5,
        level_6,
        level_7,
        level_8,
        level_9,
        level_10,
        level_11,
        level_12,
        level_13,
        /**
         * Adding a level means adding a constant here, an init method with four rings whose
         * lengths keep the match above, and its five translation keys.
         */
        level_14
    }


}
