/*
 * Shows a searchable two-line list of English headwords and the collocations that go with each,
 * built from a fixed in-memory table. When the activity is created, each table row becomes a map
 * keyed "line1" and "line2", the maps are gathered into the list field, and a SimpleAdapter binds
 * those two keys to the two text views of each list row. A text watcher on the search box passes
 * the lower-cased text to the adapter's filter after every edit, which narrows the rows shown. The
 * watcher relies on onCreate having assigned both the search field and the adapter before it is
 * attached, and the table, list and adapter together form the only state the screen keeps.
 */
package com.em.collocations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All setup happens in onCreate and no other lifecycle method is overridden, so the current filter
 * result lives only inside the adapter for the life of this activity instance.
 */
public class MyListActivity extends AppCompatActivity {

    /**
     * Backing data for the adapter: one map per table row, in table order. It starts empty for
     * each activity instance and is filled exactly once in onCreate, so its size equals the number
     * of rows in entries, repeated headwords such as the two "control" rows included. The adapter
     * is handed this same list object rather than a separate one.
     */
    final ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    /**
     * Kept as a field because the watcher reads the box's text on every change instead of using
     * the Editable it is passed.
     */
    private EditText searchEdit;
    /**
     * A field so the anonymous watcher created in onCreate can still reach the filter after
     * onCreate returns. It is null until onCreate assigns it, which happens before the watcher is
     * attached.
     */
    private SimpleAdapter adapter;

    /**
     * Each row holds the headword at index 0, shown on the first line, and the collocations at
     * index 1, shown on the second, with phrases separated by semicolons. onCreate reads only
     * indexes 0 and 1. Every row therefore needs at least two elements, or startup throws an
     * ArrayIndexOutOfBoundsException. A third element, as in the "add up to something" row, is
     * never displayed. Headwords may repeat, and each repeat becomes its own list row. String
     * literals joined with + form a single line-two value at compile time.
     */
    private final String[][] entries =  {
                { "accident",
                        "have an accident; be (involved) in an accident; do sth by accident" },
                { "account",
                        "on account of; take into account; account for sth" },
                { "add up to something",
                            "equal",
                            "Your purchases add up to two thousand dollars."
                },
                { "advance",
                        "in advance; advance to/towards a place" },
                { "advantage",
                        "take advantage of sth/sb; have an advantage over sth/sb; at an advantage; " +
                        "an/one/etc advantage (of sth)" },
                { "agreement",
                        "come to/reach (an) agreement (on/about sth); " +
                        "in agreement (on/about/with) sth"},
                { "ahead",
                        "go straight ahead; go ahead; be ahead of sth/sb" },
                { "alternative",
                        "alternative medicine/therapy; find an alternative (to sth)" },
                { "amount",
                        "an amount of sth; in large/small/etc amounts; amount to" },
                { "appointment",
                        "make/have/break an appointment" },
                { "approval",
                        "show/give (your) approval of/for sth; meet with sb's approval" },
                { "argument",
                        "have an argument (with sb) (about sth/doing); win/lose an argument" },
                { "arrangement",
                        "make an arrangement (with/for sb) (to do); " +
                        "have an arrangement (with sb) (to do)" },
                { "art",
                        "work of art; modern art; art gallery; art exhibition" },
                { "attempt",
                        "make an attempt (at sth/doing / to do); attempt to do; in an attempt to do" },
                { "attention",
                        "pay attention (to sth/sb); attract (sb's) attention; " +
                        "draw (sb's) attention to sth" },
                { "average",
                        "on average" },
                { "bath",
                        "have/take a bath; run a bath (for sb)" },
                { "beginning",
                        "in the beginning; at the beginning (of sth); beginning with" },
                { "blame",
                        "be to blame (for sth/doing);get/take the blame (for sth/doing); " +
                        "put the blame on sth/sb; blame sth (on sb); blame sb for sth/doing" },
                { "bottom",
                        "at/on the bottom (of sth)" },
                { "break",
                        "have/take a break (from sth/doing); " +
                        "lunch break; tea break; commercial break; give sb a break" },
                { "business",
                        "do business (with sb);in business; go somewhere on business; " +
                        "business trip; small business; big business" },
                { "care",
                        "take care (of sth/sb); care for/about sth/sb" },
                { "cause",
                        "(be/find/look for/etc) the cause of sth" },
                { "charge",
                        "charge sb (an amount of money); pay a charge; " +
                        "take charge (of sth/doing); in charge (of sth/doing)" },
                { "clothes",
                        "put on/try on/wear/take off clothes; clothes line; clothes peg; best clothes" },
                { "combination",
                        "in combination with; combination of" },
                { "complaint",
                        "have/make a complaint (about sth) (to sb); letter of complaint (to sb) (about sth)" },
                { "compliment",
                        "pay sb a compliment; compliment sb on sth" },
                { "conclusion",
                        "come to/reach the conclusion (that); in conclusion" },
                { "control",
                        "in control (of sth); take control (of sth); under control; " +
                        "under the control of sb; out of control" },
                { "control",
                        "lose/take/have control (of sth); in control; out of control" },
                { "cook",
                        "a good/great/etc cook; cook a meal/chicken/etc; do the cooking" },
                { "courage",
                        "have the courage to do; it takes courage to do" },
                { "damage",
                        "do/cause damage (to sth)" },
                { "danger",
                        "in danger; out of danger" },
                { "day",
                        "have/take/get a day off; day job; " +
                        "day trip; day by day; the other/next day" },
                { "debt",
                        "in debt (to sb);get in/into debt; clear a debt; " +
                        "owe sb a debt of gratitude" },
                { "decision",
                        "make/take a decision (to do sth);come to/reach/make a " +
                        "decision (about sth)" },
                { "demand",
                        "in demand;on demand; a demand for sth" },
                { "description",
                        "give a description of sth/sb" },
                { "difference",
                        "make a difference (to sth/sb); tell the difference (between); " +
                        "there's no/some/little/etc difference" },
                { "direction",
                        "a change of direction; in the direction of sth; in this/that direction" },
                { "discussion",
                        "have a discussion (with sb) about/on sth/doing" },
                { "disguise",
                        "in disguise; wear a disguise; disguise yourself; disguised as sth/sb^" },
                { "dream",
                        "have a dream (about sth/sb/doing); " +
                        "daydream; dream of/about doing" },
                { "drink",
                        "make (sb) a drink; have a drink (of sth); drink sth; drink to sb; " +
                        "drink to sb's health; drink a toast to sb" },
                { "duty",
                        "do one's duty; a sense of duty; on/off duty; have a duty to sb/to do" },
                { "effect",
                        "have an effect (on sth/sb); take effect" },
                { "effort",
                        "make an effort (to do); put effort into sth/doing" },
                { "end",
                        "in the end; at the end (of sth); come to an end; " +
                        "come to/reach the end (of sth); happy ending" },
                { "enough",
                        "have enough (of sth); have enough sth (to do); enough is enough" },
                { "exam",
                        "take/do/have/pass/fail an exam;sit (for) an exam" },
                { "example",
                        "be/set an example; an example of; for example; follow an/sb's example" },
                { "exercise",
                        "do an exercise;do exercise; take/get (some) exercise" },
                { "expense",
                        "at sb's/your own expense; go to the expense of; business expense; " +
                        "expense account" },
                { "experience",
                        "have an experience; have/gain/get experience in/of sth/doing; " +
                        "experienced in/at sth/doing" },
                { "experiment",
                        "do/perform/carry out an experiment (on sth); experiment with sth/doing" },
                { "fact",
                        "in fact; as a matter of fact; the fact (of the matter) is (that); " +
                        "face the facts" },
                { "family",
                        "have/start a family; nuclear family; extended family" },
                { "fashion",
                    "in fashion; be/go out of fashion; follow fashion; fashion model/show" },
                { "fault",
                        "at fault;find fault with sth/sb" },
                { "favour",
                        "do/owe sb a favour; be in favour of" },
                { "feed",
                        "feed an animal/etc; feed on sth" },
                { "fill",
                        "fill sth (up); filled with sth; full of sth" },
                { "fit",
                        "get/stay/keep/be fit;fit and healthy" },
                { "floor",
                        "on the floor; on the ground/first/second/etc floor" },
                { "food",
                        "make/prepare/cook/serve food; fast/junk food; pet food; health food" },
                { "fortune",
                        "make/earn/win/spend a fortune; cost (you) a fortune; make your fortune" },
                { "friend",
                        "make/become/be/stay friends (with sb); best friend" },
                { "fun",
                        "have/be fun; make fun of sb" },
                { "funny",
                        "find sth funny" },
                { "fuss",
                        "make/cause a fuss (about sth/doing)" },
                { "good",
                        "do sb good; sth does you good;good for sb (to do)" },
                { "granted",
                        "take sth/sb for granted" },
                { "hair",
                        "cut/brush sb's hair; have/get a new hairdo/hairstyle; " +
                        "have a haircut; let your hair down" },
                { "head",
                        "off the top of your head; head for/towards a place; " +
                        "head over heels (in love)" },
                { "health",
                        "in good/bad/poor/etc health; health centre; health care" },
                { "hold",
                        "put/keep sb on hold; hold on (to sth); hold sth" },
                { "holiday",
                        "go/be on holiday; have/take a holiday; bank holiday" },
                { "home",
                        "make yourself at home; be/stay at home; go/get/leave home; " +
                        "make your way home" },
                { "homework",
                        "do your homework; have homework (to do)" },
                { "idea",
                        "question an idea; have an idea; bright idea; have no idea (about)" },
                { "impression",
                        "give sb the impression; do an impression of sb; " +
                        "have the impression; make an impression (on sb)" },
                { "increase",
                        "an increase in sth (of a certain amount); a wage/price increase" },
                { "influence",
                        "influence sth/sb; have/be an influence on sth/sb" },
                { "injection",
                        "have an injection (for/against sth);give sb an injection" },
                { "intention",
                        "have the/no intention of doing" },
                { "interest",
                        "have/take/express an interest in sth/doing; in your interest to do; " +
                        "earn/get/pay interest" },
                { "internet",
                        "on the Internet; over the Internet; surf the Internet" },
                { "interview",
                        "have/go to/attend an interview; job interview" },
                { "introduction",
                        "with the introduction of sth; an introduction to sth/sb" },
                { "job",
                        "do a job; have a job (to do); apply for a job;" +
                        "take/get a job; in a job" },
                { "joke",
                        "joke about sth/doing; joke with sb; tell/make/hear/get/understand a joke" },
                { "laugh",
                        "laugh at/about sth/sb; laugh out loud; roar with laughter; have a laugh" },
                { "learn",
                        "have a lot to learn about sth/doing; learn (how) to do" },
                { "least",
                        "at least; at the very least; last but not least; to say the least" },
                { "left",
                        "go/turn/etc left;on the left;on the left-hand side; " +
                        "in the left-hand corner;left-handed" },
                { "lesson",
                        "go to/have a lesson; double lesson; learn a/your lesson; teach sb a lesson" },
                { "long",
                        "(for) as long as; (for) a long time; take a long time (to do); " +
                        "long to do; long for sth (to do)" },
                { "look",
                        "have/take a look at sth/sb; look like sth/sb; look at/for sth/sb" },
                { "love",
                        "be/fall in love with sb" },
                { "make",
                        "a point (of doing)" },
                { "make-up",
                        "put on/apply/wear/take off make-up" },
                { "meal",
                        "make/cook/have a meal; go out for a meal" },
                { "medicine",
                        "take/prescribe medicine; practise/study medicine;" +
                        "the best medicine;alternative medicine" },
                { "mess",
                        "make a mess (of sth); in a mess" },
                { "mind",
                        "(about sth/doing); cross your mind; " +
                        "to my mind; (not) mind if" },
                { "mind",
                        "make up your mind (about sth/doing); bear (sth) in mind; " +
                        "in two minds about sth/doing; change your" },
                { "mistake",
                        "make a mistake; a mistake (to do); mistake sb for sb;" +
                        "do sth by mistake" },
                { "money",
                        "make/earn/win/save/have money; spend money (on sth/doing); " +
                        "short of money; do sth for the money" },
                { "mood",
                        "in a good/bad mood; in the right/wrong mood; in the mood for sth" },
                { "necessary",
                        "necessary (for sb) to do" },
                { "news",
                        "in the news; on the news; hear the news; newsflash; newspaper" },
                { "note",
                        "make/take/keep (a) note of sth; note sth (down)" },
                { "notice",
                        "notice sb doing/do; take notice of sth; " +
                        "at short notice; give sb notice of" },
                { "occasion",
                        "on this/that occasion; on occasion; on the occasion of sth; " +
                        "special occasion" },
                { "opinion",
                        "in my opinion; give/express your/an opinion (of/about sth/doing); " +
                        "hold/have an opinion (of/about sth/doing)" },
                { "order",
                        "in order; put sth in order; in order to do; give an order (to sb) (to do)" },
                { "part",
                        "take part in sth/doing; be a part of sth; part with sth; have a part (in a play, etc)" },
                { "party",
                        "have/throw a party (for sb); give sb a party; go to a party; " +
                        "dinner/birthday/etc party" },
                { "pass",
                        "pass sth (over) to sb; pass an exam/test/etc; pass a building/etc" },
                { "pattern",
                        "follow a pattern; a checked/striped/plain pattern" },
                { "permission",
                        "give sb permission to do; ask (sb) for permission to do; " +
                        "have/ask for/get permission (from sb) to do" },
                { "phone",
                        "call make/receive/get a phone call" },
                { "photo(graph)",
                        "take a photo (of sth/sb)" },
                { "pity",
                        "pity sb;take pity on sb;feel pity for sb; it's a pity (that)" },
                { "place",
                        "take place; in place of; at a place" },
                { "play",
                        "play a part/role (in sth); play with sth/sb; play sth; " +
                        "have a part/role to play (in sth); be/act/star in a play;" },
                { "point",
                        "see/take sb's point (about sth/doing); (see) the point in/of sth/doing; " +
                        "there's no point in sth/doing;" },
                { "profit",
                        "make a profit (from sth)" },
                { "promise",
                        "promise to do; give/make sb a promise; break a/your promise" },
                { "purpose",
                        "do sth on purpose; purpose of sth" },
                { "question",
                        "ask/answer a question; question sth/sb; in question; " +
                        "question mark" },
                { "queue",
                        "join a queue; in a queue; queue up; stand/wait in a queue" },
                { "reason",
                        "reason why; reason for sth; reason with sb" },
                { "recipe",
                        "follow a recipe; recipe book; recipe for disaster" },
                { "research",
                        "carry out / do research (on/into sth)" },
                { "responsibility",
                        "have/take (the) responsibility for sth/doing" },
                { "route",
                        "plan your/a route; take a route" },
                { "save",
                        "save money/time; save sth for later" },
                { "sense",
                        "make sense of sth; it makes sense (to do); sense of humour/taste/sight/etc" },
                { "shape",
                        "get in/into shape; stay/keep in shape; the shape of sth; in the shape of" },
                { "shopping",
                        "do the shopping; go shopping; shopping centre; window shopping" },
                { "show",
                        "put on a show; show appreciation (for sth/sb); " +
                        "show sth to sb; show sb sth; on show; " +
                        "steal the show; TV/radio/quiz/game show; show business" },
                { "shower",
                        "take/have a shower; a rain shower; a light/heavy shower of rain" },

                { "sight",
                        "catch/lose sight of sth/sb; in sight of sth; at first sight" },
                { "sights",
                        "see the sights"},
                { "sightseeing",
                        "go sightseeing"},
                { "silence",
                        "in silence" },
                { "solution",
                        "have/find/think of/work out/come up with/figure out a solution (to sth)" },
                { "speed",
                        "at (high/full/etc) speed; a burst of speed; speed limit" },
                { "spread",
                        "spread sth; spread sth over/on sth; spread to a place" },
                { "style",
                        "in style; be/go out of style; do sth/go somewhere in style; have style" },
                { "suggestion",
                        "make/accept a suggestion" },
                { "table",
                        "lay/set/clear the table; book/reserve a table" },
                { "taste",
                        "have/show good/bad taste (in sth); in good/bad taste" },
                { "tendency",
                        "have a tendency to do" },
                { "tour",
                        "go on/take a tour of/(a)round somewhere; tour a place; tour guide" },
                { "trend",
                        "a trend in sth; follow/set a trend" },
                { "trip",
                        "business trip; school trip; go on a trip; take a trip (to a place)" },
                { "view","from sth/swh" },
                { "view",
                        "have/hold/take a view; be sb's view that; in my view; " +
                        "in view of; look at/see the view; view of sth;" },
                { "voice",
                        "in a low/deep/high/etc voice; have a good/bad voice; " +
                        "voice an opinion (about sth)" },
                { "wash",
                        "wash the dishes; wash one's hands; " +
                        "do the washing-up; dishwasher; washing machine" },
                { "waste",
                        "a waste of time; waste your time; industrial/household waste" },
                { "watch",
                        "watch sth/sb; watch (out) for sth/sb; keep watch" },
                { "watch/see",
                        "a play" },
                { "way",
                        "lose/make/find your way; in a way; " +
                        "on the way; go all the way (to sth/swh)" },
                { "weather",
                        "weather forecast; under the weather" },
                { "work",
                        "do some work; have work to do; go to work; at work; work hard; " +
                        "out of work; place of work" },
                { "world",
                        "all over the world; around the world; " +
                        "throughout the world; the whole world; in the world; " +
                        "world record" },
                { "wrong",
                        "do wrong; do the wrong thing; the wrong thing to do; " +
                        "go wrong; the wrong way up" }
    };

    /**
     * Builds the list and wires up the search box. The order matters: the layout must be inflated
     * before views are looked up, and the adapter must exist before the listener that uses it can
     * fire.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires this superclass call; if it is left out, the activity fails with
        // an exception once onCreate returns.
        super.onCreate(savedInstanceState);
        // Inflates the screen. The findViewById calls below return null unless this layout
        // contains those ids, so this call has to come first.
        setContentView(R.layout.mylist_layout);

        // Kept local because it is needed only to attach the adapter, while the search box is
        // stored in a field for the watcher.
        ListView listView = findViewById(R.id.my_List_View);
        searchEdit = findViewById(R.id.searchEdit);

        // Turns each table row into a map, keeping table order. For example, the row {"art", "work
        // of art; modern art; art gallery; art exhibition"} becomes a map with line1 = "art" and
        // line2 holding the whole collocation string.
        for (final String[] entry : entries) {
            // A new map per row is required. Reusing one map would put the same object in every
            // slot, so every row would show the last entry's text.
            HashMap<String, String> item = new HashMap<>();
            // These key strings must match the "from" array given to the adapter below.
            // SimpleAdapter shows an empty string for a key it cannot find, so a misspelt key
            // blanks that line without any error.
            item.put( "line1", entry[0] );
            // Only index 1 is used for the second line, so any further elements of the row are
            // dropped here.
            item.put( "line2", entry[1] );
            // Added to the field the adapter will be given, so every row must be added before the
            // list is shown for the first time.
            list.add( item );
        }

             // setup the adapter
        adapter = new SimpleAdapter(getApplicationContext(), list,
                R.layout.my_two_lines, new String[] { "line1", "line2" },
                new int[] { R.id.line_a, R.id.line_b});

        // The adapter, built just above, binds "line1" to line_a and "line2" to line_b of the
        // my_two_lines row layout, pairing the keys and ids arrays by position. Swapping the order
        // of one array without the other would swap which text lands in which view. Once attached,
        // the list shows every row until a filter is applied.
        listView.setAdapter(adapter);
        // Attached only after the adapter field has been assigned, so the callback never meets a
        // null adapter. A filter request is made on every edit, including deletions, so the list
        // keeps following the box's current content.
        searchEdit.addTextChangedListener(new TextWatcher() {
            // Left empty. Filtering is done once per edit in afterTextChanged, so nothing needs to
            // happen while the text is still changing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after the edit has been applied, so the text read here is the box's final
            // content. It reads searchEdit rather than s, which holds the same text here because
            // this watcher is attached only to that box.
            @Override
            public void afterTextChanged(Editable s) {
                // Converting to a String hands the filter a fixed value rather than the live,
                // editable buffer. Lower-casing uses the default locale; for example, typing "Art"
                // gives "art".
                String searchString = searchEdit.getText().toString().toLowerCase();
                // SimpleAdapter's filter works off the UI thread and then refreshes the visible
                // rows. It lower-cases both mapped values and keeps a row if either value, or any
                // word of it split on spaces, starts with the query. For example, "acc" keeps
                // "accident" and "account", among others. Punctuation stays attached to its word,
                // so "sb" does not match the word "(sb)". An empty query brings back every row.
                adapter.getFilter().filter(searchString);
            }

            // Left empty because the text as it was before the edit is not needed for filtering.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

    }
}
