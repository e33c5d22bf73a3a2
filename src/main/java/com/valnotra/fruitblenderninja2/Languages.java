/*
 * Holds the game's on-screen text in two tables, one English and one Russian, and returns the
 * entry for a string key in whichever language the shared GameSettings selects. Each table is an
 * array of Translate objects, each pairing a key with its text. initEnglish and initRussian fill
 * the tables, and getTranslate searches them by key. The constructor only stores the settings
 * object, so the matching init method must run before getTranslate is asked for that language. The
 * language code is read again on every lookup, so changing it in GameSettings changes the text
 * returned from the next call on.
 */
package com.valnotra.fruitblenderninja2;

/**
 * Lookup is by key rather than by index. The order of entries in a table therefore only affects
 * how many comparisons a lookup takes, not which text it returns, as long as each key appears once
 * per table.
 */
public class Languages {

    /**
     * Settings object shared with the rest of the game; getTranslate reads its language field on
     * each call: 1 picks English, 2 picks Russian, and any other value gives an empty string.
     */
    GameSettings myGameSettings;
    /**
     * English table with exactly 83 slots, filled at indices 0 through 82 by initEnglish and null
     * in every slot until then. To add a string, raise this size too: writing English[83] into an
     * 83-slot array throws ArrayIndexOutOfBoundsException, and a slot left unfilled makes
     * getTranslate fail when it reaches that slot.
     */
    Translate[] English = new Translate[83];
    /**
     * Russian table, also 83 slots, filled by initRussian with the same keys at the same indices
     * as the English table. The matching layout makes it easy to check that both languages cover
     * each key, though getTranslate does not rely on it.
     */
    Translate[] Russian = new Translate[83];

    /**
     * Stores the settings reference and nothing else; both tables stay empty here, so the caller
     * must also invoke initEnglish and/or initRussian before any lookup in that language.
     */
    public Languages(GameSettings gameSettings) {
        myGameSettings = gameSettings;
    }

    /**
     * Fills every English slot, each with a new Translate holding one key and its text. Calling it
     * again replaces the objects with equal ones, so repeat calls change no result. Keys are
     * lowercase with no spaces, and callers must pass them exactly, because the matching in
     * getTranslate is case-sensitive.
     */
    public void initEnglish() {
        // Index 0 holds the application title under the key appname.
        English[0] = new Translate();
        English[0].key = "appname";
        English[0].translate = "Fruit Blender Ninja";

        // From index 1, each level takes five consecutive entries in a fixed order: name,
        // description, hint, success caption and success text. Each key is built as "level", then
        // the level number, then that suffix. Level 1 uses indices 1 to 5 and level 2 uses 6 to
        // 10.
        English[1] = new Translate();
        English[1].key = "level1name";
        English[1].translate = "How it works?";

        English[2] = new Translate();
        English[2].key = "level1description";
        English[2].translate = "SWIPE UP. Your purpose is locate all Oranges in horizontal row.";

        English[3] = new Translate();
        English[3].key = "level1hint";
        English[3].translate = "Rotate play area by finger. Locate all Oranges in horizontal row.";

        English[4] = new Translate();
        English[4].key = "level1successcapture";
        English[4].translate = "Nice!";

        English[5] = new Translate();
        English[5].key = "level1successtext";
        English[5].translate = "Now you know how it works! Let's try next level!";


        English[6] = new Translate();
        English[6].key = "level2name";
        English[6].translate = "Watermelon Sprint!";

        English[7] = new Translate();
        English[7].key = "level2description";
        English[7].translate = "SWIPE UP! Bring watermelon to finish line!";

        English[8] = new Translate();
        English[8].key = "level2hint";
        English[8].translate = "Rotate play area by finger and locate all watermelons in one horizontal row";

        English[9] = new Translate();
        English[9].key = "level2successcapture";
        English[9].translate = "Wow!";

        English[10] = new Translate();
        English[10].key = "level2successtext";
        English[10].translate = "All watermelons on the finish! Show must go on!";


        // Indices 11 to 14 hold the two welcome caption/text pairs, placed between level 2 and
        // level 3. Because of them, level 3 starts at 15 rather than 11, and from level 3 on,
        // level n starts at index 5n: level 3 at 15, level 4 at 20, level 14 at 70.
        English[11] = new Translate();
        English[11].key = "welcomecapture1";
        English[11].translate = "Welcome!";

        English[12] = new Translate();
        English[12].key = "welcometext1";
        English[12].translate = "One day you decide leave work and open your own business...";

        English[13] = new Translate();
        English[13].key = "welcomecapture2";
        English[13].translate = "Let's go!";

        English[14] = new Translate();
        English[14].key = "welcometext2";
        English[14].translate = "You bought some fruits, blender and found point of sale on the beach. Your customers are already waiting!  Click Ok and chose first level!";

        English[15] = new Translate();
        English[15].key = "level3name";
        English[15].translate = "Orange horizontals";

        English[16] = new Translate();
        English[16].key = "level3description";
        English[16].translate = "Place all oranges to horizontal rows";

        English[17] = new Translate();
        English[17].key = "level3hint";
        English[17].translate = "SWIPE play area and place oranges to horizontal rows";

        English[18] = new Translate();
        English[18].key = "level3successcapture";
        English[18].translate = "Excellent!";

        English[19] = new Translate();
        English[19].key = "level3successtext";
        English[19].translate = "Everything is in its place! Let's continue";

        English[20] = new Translate();
        English[20].key = "level4name";
        English[20].translate = "Banana!";

        English[21] = new Translate();
        English[21].key = "level4description";
        English[21].translate = "Collect bananas! Collect three bananas in the row.";

        English[22] = new Translate();
        English[22].key = "level4hint";
        English[22].translate = "SWIPE play area and place palm trees to horizontal or vertical rows";

        English[23] = new Translate();
        English[23].key = "level4successcapture";
        English[23].translate = "Super Banana!";

        English[24] = new Translate();
        English[24].key = "level4successtext";
        English[24].translate = "Keep it up!";

        English[25] = new Translate();
        English[25].key = "level5name";
        English[25].translate = "Instruments";

        English[26] = new Translate();
        English[26].key = "level5description";
        // The description and hint for this level have identical text but stay separate keys, so a
        // lookup of either one finds a value.
        English[26].translate = "Use Instruments. Take ninja-knife and tap on banana. Make banana slices!";

        English[27] = new Translate();
        English[27].key = "level5hint";
        English[27].translate = "Use Instruments. Take ninja-knife and tap on banana. Make banana slices!";

        English[28] = new Translate();
        English[28].key = "level5successcapture";
        English[28].translate = "Incredible!";

        English[29] = new Translate();
        English[29].key = "level5successtext";
        English[29].translate = "Perfect banana slices!!!";

        English[30] = new Translate();
        English[30].key = "level6name";
        English[30].translate = "Banana fight!";

        English[31] = new Translate();
        English[31].key = "level6description";
        // The 45-second figure is only wording in the text; nothing in this class reads or
        // enforces a time limit.
        English[31].translate = "Just 45 seconds to make slices and collect all bananas";

        English[32] = new Translate();
        English[32].key = "level6hint";
        English[32].translate = "Just 45 seconds to make slices and collect all bananas";

        English[33] = new Translate();
        English[33].key = "level6successcapture";
        English[33].translate = "Cool!";

        English[34] = new Translate();
        English[34].key = "level6successtext";
        English[34].translate = "You are Banana Ninja!";

        English[35] = new Translate();
        English[35].key = "level7name";
        English[35].translate = "Coconuts";

        English[36] = new Translate();
        English[36].key = "level7description";
        English[36].translate = "Collect coconuts";

        English[37] = new Translate();
        English[37].key = "level7hint";
        English[37].translate = "Collect coconuts";

        English[38] = new Translate();
        English[38].key = "level7successcapture";
        English[38].translate = "Yeah!";

        English[39] = new Translate();
        English[39].key = "level7successtext";
        English[39].translate = "You did it!";

        English[40] = new Translate();
        English[40].key = "level8name";
        English[40].translate = "Hummer!";

        English[41] = new Translate();
        English[41].key = "level8description";
        English[41].translate = "Crush all coconuts by Hummer!";

        English[42] = new Translate();
        English[42].key = "level8hint";
        English[42].translate = "Use Hummer instrument to crush coconuts.";

        English[43] = new Translate();
        English[43].key = "level8successcapture";
        English[43].translate = "Coconut Ninja!";

        English[44] = new Translate();
        English[44].key = "level8successtext";
        English[44].translate = "Unbelievable! You are the best!";

        English[45] = new Translate();
        English[45].key = "level9name";
        English[45].translate = "Bananas and Coconuts";

        English[46] = new Translate();
        English[46].key = "level9description";
        English[46].translate = "Use Hummer and Knife to crush coconuts and make banana slices";

        English[47] = new Translate();
        English[47].key = "level9hint";
        English[47].translate = "Use Hummer and Knife to crush coconuts and make banana slices";

        English[48] = new Translate();
        English[48].key = "level9successcapture";
        English[48].translate = "Yes!";

        English[49] = new Translate();
        English[49].key = "level9successtext";
        English[49].translate = "Wow!";

        English[50] = new Translate();
        English[50].key = "level10name";
        English[50].translate = "BlackBerry yogurt";

        English[51] = new Translate();
        English[51].key = "level10description";
        English[51].translate = "Use Blender instrument to cook BlackBerry yogurt";

        English[52] = new Translate();
        English[52].key = "level10hint";
        English[52].translate = "Use Blender instrument to cook BlackBerry yogurt";

        English[53] = new Translate();
        English[53].key = "level10successcapture";
        English[53].translate = "Really good!";

        English[54] = new Translate();
        English[54].key = "level10successtext";
        English[54].translate = "Delicious!";

        English[55] = new Translate();
        English[55].key = "level11name";
        English[55].translate = "Sell all yogurts!";

        English[56] = new Translate();
        English[56].key = "level11description";
        English[56].translate = "Make yogurts and sell them!";

        English[57] = new Translate();
        English[57].key = "level11hint";
        English[57].translate = "Use Blender to make yogurts and then match 3 to sell them!";

        English[58] = new Translate();
        English[58].key = "level11successcapture";
        English[58].translate = "Extraordinarily!";

        English[59] = new Translate();
        English[59].key = "level11successtext";
        English[59].translate = "Yes! You did it!";

        English[60] = new Translate();
        English[60].key = "level12name";
        English[60].translate = "Relaxation";

        English[61] = new Translate();
        English[61].key = "level12description";
        English[61].translate = "Time to vacation! Collect strawberry in relax regime";

        English[62] = new Translate();
        English[62].key = "level12hint";
        English[62].translate = "Merge 3 to collect strawberry";

        English[63] = new Translate();
        English[63].key = "level12successcapture";
        English[63].translate = "Best vacation!";

        English[64] = new Translate();
        English[64].key = "level12successtext";
        English[64].translate = "It was very good relax vacation!";

        English[65] = new Translate();
        English[65].key = "level13name";
        English[65].translate = "Orange Juice";

        English[66] = new Translate();
        English[66].key = "level13description";
        English[66].translate = "Pls, Chose a Juicer instrument to make orange juice";

        English[67] = new Translate();
        English[67].key = "level13hint";
        English[67].translate = "Pls, Chose a Juicer instrument to make orange juice";

        English[68] = new Translate();
        English[68].key = "level13successcapture";
        English[68].translate = "Good!";

        English[69] = new Translate();
        English[69].key = "level13successtext";
        English[69].translate = "Thank you! What a beautiful taste!";


        // Level 14 occupies indices 70 to 74, the last block tied to a level; the entries after it
        // carry no level number.
        English[70] = new Translate();
        English[70].key = "level14name";
        English[70].translate = "Beach season";

        English[71] = new Translate();
        English[71].key = "level14description";
        English[71].translate = "In this year we have many tourists. All they want orange juice. Hmm, beautiful opportunity to make money!";

        English[72] = new Translate();
        English[72].key = "level14hint";
        English[72].translate = "Chose a Juicer to make Orange Juice";

        English[73] = new Translate();
        English[73].key = "level14successcapture";
        English[73].translate = "Hot!";

        English[74] = new Translate();
        English[74].key = "level14successtext";
        English[74].translate = "Everyone is happy!";


        // Indices 75 and 76 hold the caption and text shown when time runs out. Their keys carry
        // no level number, so every level uses the same pair.
        English[75] = new Translate();
        English[75].key = "losecaption";
        English[75].translate = "Time is out!";

        English[76] = new Translate();
        English[76].key = "losetext";
        English[76].translate = "While you was read Blender instruction, all customers is gone (((";

        // General captions for an incoming message and for the world rating view, at indices 77
        // and 78.
        English[77] = new Translate();
        English[77].key = "messagecaption";
        English[77].translate = "Incoming Message";

        English[78] = new Translate();
        English[78].key = "worldratingcaption";
        English[78].translate = "World rating";

        // Two caption/text pairs for the player profile prompts. Both captions have the same text
        // but separate keys, so each prompt can be looked up on its own.
        English[79] = new Translate();
        English[79].key = "profilecaption1";
        English[79].translate = "Player profile";

        English[80] = new Translate();
        English[80].key = "profiletext1";
        English[80].translate = "Player profile needs for save game and show rating";

        English[81] = new Translate();
        English[81].key = "profilecaption2";
        English[81].translate = "Player profile";

        // Index 82 is the last slot, so the 83-slot array is filled exactly with no null left for
        // getTranslate to reach.
        English[82] = new Translate();
        English[82].key = "profiletext2";
        English[82].translate = "Would you like use device profile to save game process?";

    }

    /**
     * Fills every Russian slot with the same keys in the same order as initEnglish, so any key
     * found in one table is also found in the other; only the text differs. Like initEnglish, it
     * must run before getTranslate is used with language 2, and calling it again only replaces the
     * entries with equal ones.
     */
    public void initRussian() {
        Russian[0] = new Translate();
        Russian[0].key = "appname";
        Russian[0].translate = "Фрукто Блендер Ниндзя";

        Russian[1] = new Translate();
        Russian[1].key = "level1name";
        Russian[1].translate = "Как это работает?";

        Russian[2] = new Translate();
        Russian[2].key = "level1description";
        Russian[2].translate = "Поставь ПАЛЕЦ на метку и СВАЙПНИ вверх. Цель - выстроить все апельсины в один горизонтальный ряд.";

        Russian[3] = new Translate();
        Russian[3].key = "level1hint";
        Russian[3].translate = "ПРОКРУЧИВАЙ пальцем игровую область, чтобы выстроить апельсины в ОДИН РЯД. Ряд может быть горизонтальным либо вертикальным. Диагонали не считаются!";

        Russian[4] = new Translate();
        Russian[4].key = "level1successcapture";
        Russian[4].translate = "Отлично!";

        Russian[5] = new Translate();
        Russian[5].key = "level1successtext";
        Russian[5].translate = "Теперь ты знаешь как это работает! Попробуем еще?";

        // The same five-entries-per-level layout as the English table, with level 2 at indices 6
        // to 10.
        Russian[6] = new Translate();
        Russian[6].key = "level2name";
        Russian[6].translate = "Арбузный спринт!";

        Russian[7] = new Translate();
        Russian[7].key = "level2description";
        Russian[7].translate = "СВАЙПНИ вверх и приведи арбуз к цели!";

        Russian[8] = new Translate();
        Russian[8].key = "level2hint";
        Russian[8].translate = "Проворачивай игровую область пока арбузы не выстроятся в один ряд";

        Russian[9] = new Translate();
        Russian[9].key = "level2successcapture";
        Russian[9].translate = "Вот это скорость!";

        Russian[10] = new Translate();
        Russian[10].key = "level2successtext";
        Russian[10].translate = "Все арбузы финишировали! Продолжим?";

        // The welcome entries sit at 11 to 14 here too, which keeps level 3 at index 15 as in the
        // English table.
        Russian[11] = new Translate();
        Russian[11].key = "welcomecapture1";
        Russian[11].translate = "Добро пожаловать!";

        Russian[12] = new Translate();
        Russian[12].key = "welcometext1";
        Russian[12].translate = "Устав от офисной суеты, ты решил открыть магазинчик по продаже свежевыжатых соков и смузи. Сбережений хватило на покупку блендера и аренду небольшой точки на пляже...";

        Russian[13] = new Translate();
        Russian[13].key = "welcomecapture2";
        Russian[13].translate = "Начнем!";

        Russian[14] = new Translate();
        Russian[14].key = "welcometext2";
        Russian[14].translate = "Закупив немного фруктов, ты приступаешь к работе. Чтож, клиенты уже заждались! Нажми ОК и выбери первый уровень";

        Russian[15] = new Translate();
        Russian[15].key = "level3name";
        Russian[15].translate = "Апельсиновые горизонтали";

        Russian[16] = new Translate();
        Russian[16].key = "level3description";
        Russian[16].translate = "Нужно выстроить апельсины в горизонтальные ряды";

        Russian[17] = new Translate();
        Russian[17].key = "level3hint";
        Russian[17].translate = "СВАЙПНИ игровую область чтобы выстроить апельсины в горизонтальные ряды";

        Russian[18] = new Translate();
        Russian[18].key = "level3successcapture";
        Russian[18].translate = "Так держать!";

        Russian[19] = new Translate();
        Russian[19].key = "level3successtext";
        Russian[19].translate = "Апельсинка к апельсинке!";

        Russian[20] = new Translate();
        Russian[20].key = "level4name";
        Russian[20].translate = "Бананза!";

        Russian[21] = new Translate();
        Russian[21].key = "level4description";
        Russian[21].translate = "Собери по три банана в ряд! Ряды могут быть вертикальными и горизонтальными.";

        Russian[22] = new Translate();
        Russian[22].key = "level4hint";
        Russian[22].translate = "СВАЙПНИ игровую область и собери по три банана в ряд. Ряды могут быть вертикальными и горизонтальными.";

        Russian[23] = new Translate();
        Russian[23].key = "level4successcapture";
        Russian[23].translate = "Абананательно!";

        Russian[24] = new Translate();
        Russian[24].key = "level4successtext";
        Russian[24].translate = "Супер бананово получилось!";

        Russian[25] = new Translate();
        Russian[25].key = "level5name";
        Russian[25].translate = "Инструменты";

        Russian[26] = new Translate();
        Russian[26].key = "level5description";
        Russian[26].translate = "На этом уровне доступны ИНСТРУМЕНТЫ. Сейчас выбран ниндзя-НОЖ. ЖМИ на любой БАНАН и смотри что будет!";

        Russian[27] = new Translate();
        Russian[27].key = "level5hint";
        Russian[27].translate = "Используй ИНСТРУМЕНТЫ в правом верхнем углу. Выбери ниндзя-НОЖ и преврати бананы в кусочки.";

        Russian[28] = new Translate();
        Russian[28].key = "level5successcapture";
        Russian[28].translate = "Невероятно!";

        Russian[29] = new Translate();
        Russian[29].key = "level5successtext";
        Russian[29].translate = "Все фрукты в лапшу!!!";

        Russian[30] = new Translate();
        Russian[30].key = "level6name";
        Russian[30].translate = "Банановая резня!";

        Russian[31] = new Translate();
        Russian[31].key = "level6description";
        Russian[31].translate = "У тебя есть только 45 секунд чтобы НАРЕЗАТЬ и СОБРАТЬ все фрукты!";

        Russian[32] = new Translate();
        Russian[32].key = "level6hint";
        Russian[32].translate = "Нарежь все бананы кусочками и затем собери по три в ряд";

        Russian[33] = new Translate();
        Russian[33].key = "level6successcapture";
        Russian[33].translate = "Это было круто!";

        Russian[34] = new Translate();
        Russian[34].key = "level6successtext";
        Russian[34].translate = "Ты настоящий банановый ниндзя!!!";

        // Level 7 begins at 35, which is 5 × 7, matching the English layout.
        Russian[35] = new Translate();

        Russian[35].key = "level7name";
        Russian[35].translate = "Кокосовый порт";

        Russian[36] = new Translate();
        Russian[36].key = "level7description";
        Russian[36].translate = "Пришла партия кокосов. Нужно успеть собрать их пока корабль не отплыл!";

        Russian[37] = new Translate();
        Russian[37].key = "level7hint";
        Russian[37].translate = "Успей собрать все кокосы за 45 секунд!";

        Russian[38] = new Translate();
        Russian[38].key = "level7successcapture";
        Russian[38].translate = "Вира!";

        Russian[39] = new Translate();
        Russian[39].key = "level7successtext";
        Russian[39].translate = "Йо-хо-хо и бутылка рома! Молодец! Как всегда точно в срок!";

        Russian[40] = new Translate();
        Russian[40].key = "level8name";
        Russian[40].translate = "Молоток!";

        Russian[41] = new Translate();
        Russian[41].key = "level8description";
        Russian[41].translate = "Все собранные кокосы нужно разбить МОЛОТКОМ! Выбери МОЛОТОК в инструментах и за работу!";

        Russian[42] = new Translate();
        Russian[42].key = "level8hint";
        Russian[42].translate = "Выбери инструмент МОЛОТОК и нажимай на кокосы.";

        Russian[43] = new Translate();
        Russian[43].key = "level8successcapture";
        Russian[43].translate = "Кокосовый бог!";

        Russian[44] = new Translate();
        Russian[44].key = "level8successtext";
        Russian[44].translate = "Это какая-то кокосовая молотилка!";

        Russian[45] = new Translate();
        Russian[45].key = "level9name";
        Russian[45].translate = "Ешь бананы, жуй кокосы!";

        Russian[46] = new Translate();
        Russian[46].key = "level9description";
        Russian[46].translate = "Отправляйся на кухню и разберись с бананами и кокосами! Не забудь НОЖИ и МОЛОТКИ.";

        Russian[47] = new Translate();
        Russian[47].key = "level9hint";
        Russian[47].translate = "Выберите инструмент НОЖ, чтобы нарезать бананы. Инструмент МОЛОТ поможет разбить кокосы.";

        Russian[48] = new Translate();
        Russian[48].key = "level9successcapture";
        Russian[48].translate = "Бананококосовая феерия!";

        Russian[49] = new Translate();
        Russian[49].key = "level9successtext";
        Russian[49].translate = "Ух ты как ты их!!!";

        Russian[50] = new Translate();
        Russian[50].key = "level10name";
        Russian[50].translate = "Ежевичный йогурт";

        Russian[51] = new Translate();
        Russian[51].key = "level10description";
        Russian[51].translate = "Ты разбогател настолько, что смог купить поваренную книгу! В ней написано, что с помощью инструмента БЛЕНДЕР ты можешь приготовить ЕЖЕВИЧНЫЙ ЙОГРУТ.";

        Russian[52] = new Translate();
        Russian[52].key = "level10hint";
        Russian[52].translate = "Используй инструмент БЛЕНДЕР для приготовления ЕЖЕВИЧНОГО ЙОГРУТА.";

        Russian[53] = new Translate();
        Russian[53].key = "level10successcapture";
        Russian[53].translate = "Ежевичное счастье!";

        Russian[54] = new Translate();
        Russian[54].key = "level10successtext";
        Russian[54].translate = "Это было очень вкусно!";

        Russian[55] = new Translate();
        Russian[55].key = "level11name";
        Russian[55].translate = "Квартальная проверка!";

        Russian[56] = new Translate();
        Russian[56].key = "level11description";
        Russian[56].translate = "Господа, к нам едет ревизор! Нужно срочно ПРОДАТЬ все ЙОГУРТЫ из холодильника! За дело!";

        Russian[57] = new Translate();
        Russian[57].key = "level11hint";
        Russian[57].translate = "Успей продать все ЙОГУРТЫ";

        Russian[58] = new Translate();
        Russian[58].key = "level11successcapture";
        Russian[58].translate = "Вжух, и никакой просрочки!";

        Russian[59] = new Translate();
        Russian[59].key = "level11successtext";
        Russian[59].translate = "Ты отлично потрудился! Наконец-то можно устроить себе выходной и отдохнуть на даче!";


        Russian[60] = new Translate();
        Russian[60].key = "level12name";
        Russian[60].translate = "Релаксация";

        Russian[61] = new Translate();
        Russian[61].key = "level12description";
        Russian[61].translate = "Ты на заслуженном отдыхе! Можно насладиться природой и спокойно пособирать клубнику.";

        Russian[62] = new Translate();
        Russian[62].key = "level12hint";
        Russian[62].translate = "Неторопясь собери клубнику.";

        Russian[63] = new Translate();
        Russian[63].key = "level12successcapture";
        Russian[63].translate = "Хорошо иметь домик в деревне!";

        Russian[64] = new Translate();
        Russian[64].key = "level12successtext";
        Russian[64].translate = "Это был отличный отдых! Выходные закончились, пора возвращаться к делам!";


        // 13 апельсиновый сок
        Russian[65] = new Translate();
        Russian[65].key = "level13name";
        Russian[65].translate = "Апельсиновый сок";

        Russian[66] = new Translate();
        Russian[66].key = "level13description";
        Russian[66].translate = "Выбери соковыжималку и приготовь апельсиновы сок";

        Russian[67] = new Translate();
        Russian[67].key = "level13hint";
        Russian[67].translate = "Выбери соковыжималку и приготовь апельсиновы сок";

        Russian[68] = new Translate();
        Russian[68].key = "level13successcapture";
        Russian[68].translate = "Вкусно!";

        Russian[69] = new Translate();
        Russian[69].key = "level13successtext";
        Russian[69].translate = "Невероятный свежевыжатый сок!";


        // 14 пляжный сезон
        Russian[70] = new Translate();
        Russian[70].key = "level14name";
        Russian[70].translate = "Пляжный сезон";

        Russian[71] = new Translate();
        Russian[71].key = "level14description";
        Russian[71].translate = "В этом году очень много туристов. Пора заработать на свежевыжатых соках!";

        Russian[72] = new Translate();
        Russian[72].key = "level14hint";
        Russian[72].translate = "Выбери соковыжималку и приготовь апельсиновы сок";

        Russian[73] = new Translate();
        Russian[73].key = "level14successcapture";
        Russian[73].translate = "Жара!";

        Russian[74] = new Translate();
        Russian[74].key = "level14successtext";
        Russian[74].translate = "Все туристы довольны как слоны, а ты заработал кучу денег и позитива!";


        // The trailing entries 75 to 82 use the same keys as the English ones and end at index 82,
        // filling all 83 slots.
        Russian[75] = new Translate();
        Russian[75].key = "losecaption";
        Russian[75].translate = "Время вышло!";

        Russian[76] = new Translate();
        Russian[76].key = "losetext";
        Russian[76].translate = "Увы, пока ты разбирался с соковыжималкой, все клиенты разбежались (((";

        Russian[77] = new Translate();
        Russian[77].key = "messagecaption";
        Russian[77].translate = "Сообщение";

        Russian[78] = new Translate();
        Russian[78].key = "worldratingcaption";
        Russian[78].translate = "Мировой рейтинг";

        Russian[79] = new Translate();
        Russian[79].key = "profilecaption1";
        Russian[79].translate = "Игровой профиль";

        Russian[80] = new Translate();
        Russian[80].key = "profiletext1";
        Russian[80].translate = "Профиль нужен для сохранения результатов игры и соперничества с другими игроками";

        Russian[81] = new Translate();
        Russian[81].key = "profilecaption2";
        Russian[81].translate = "Игровой профиль";

        Russian[82] = new Translate();
        Russian[82].key = "profiletext2";
        Russian[82].translate = "Хотите использовать учетную запись этого устройства для сохранения игрового прогресса?";

    }

    /**
     * Returns the text for key in the language chosen by myGameSettings.language. It scans that
     * table from index 0 and stops at the first entry whose key is equal. For example, with
     * language 1, getTranslate("level3name") compares indices 0 through 15 and returns the English
     * entry at 15. With language 2, the same key returns the Russian entry at index 15.
     */
    public String getTranslate(String key) {
        // Code 1 selects English. Nothing is cached between calls, so a language change in the
        // settings takes effect on the very next lookup.
        if (myGameSettings.language == 1) {
            // A linear scan, up to all 83 comparisons for a key that is absent. Every slot must
            // already hold a Translate, because reading the key of a null slot throws
            // NullPointerException; this is why initEnglish has to run first.
            for (int i = 0; i < this.English.length; i++) {
                // Compares contents, so a key built at run time matches as a literal does; a null
                // key matches nothing.
                if (this.English[i].key.equals(key))
                {
                    // Returns on the first match; since each key appears once per table, a later
                    // entry could not change the result.
                    return English[i].translate;
                }
            }
        }
        else
        {
            // Code 2 selects Russian; the surrounding else means a value of 1 never reaches this
            // test.
            if (myGameSettings.language == 2) {
                // The same scan over the Russian table, with the same need for initRussian to have
                // filled every slot beforehand.
                for (int i = 0; i < this.Russian.length; i++) {
                    // Case-sensitive comparison: "AppName" does not match "appname", so it falls
                    // through to the empty result.
                    if (this.Russian[i].key.equals(key))
                    {
                        return Russian[i].translate;
                    }
                }
            }
        }


        // Reached when the language is neither 1 nor 2, or when the whole table was scanned
        // without a match, for example "level15name" after all 83 comparisons. An empty string
        // rather than null lets callers display the result without a null check.
        return "";

    }

}
