/*
 * Builds a calendar demo that runs either as an applet or as a standalone window. A static
 * initializer fills CategoryDepository, once per class load, with a category tree and per-category
 * paint and shape overrides. The tree has four people under one root, and a second root with
 * session-type, difficulty and hidden-schedule branches. start() then generates activities through
 * ActivityHelper, adds one weekday recurring lunch, and builds a four-tab window of demo panels.
 * An applet host calls init() before start(), so the applet itself is the container; main() calls
 * start() alone, so a JFrame is created instead.
 */
package com.solterio.demo.demoapp;

import com.solterio.ashape.shapes.AShape;
import com.solterio.beans.CategoryTreeBean;
import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.ActivityDepository;
import com.solterio.calendar.activity.DefaultActivity;
import com.solterio.calendar.activity.recurrence.ByXXXRuleData;
import com.solterio.calendar.activity.recurrence.RecurrenceRule;
import com.solterio.calendar.category.Category;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.util.ActivityHelper;
import com.solterio.util.dates.DateRange;
import com.solterio.util.dates.ImmutableDateRange;
import com.solterio.util.gfx.GfxUtil;
import com.solterio.util.gfx.RoundRectangle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.RootPaneContainer;
import javax.swing.UIManager;

/**
 * As a JApplet it can be hosted and driven through init and start, while main reuses the same
 * start path outside a host.
 */
public class Demo extends JApplet
{

    /**
     * Four people-category IDs: index 0 to 3 map to Mark, Susan, Michael and Greg in the static
     * block. The whole array is the category pool given to createActivities, and index 0 is also
     * the only category of the recurring lunch.
     */
    public static final Object[] CATEGORIES = {new Integer(10), new Integer(11), new Integer(12), new Integer(13)};

    /**
     * Twelve summaries, passed to ActivityHelper.createActivities as its source of activity names.
     */
    final static String[] activityNames = new String[]{
            "Going to the Gym", "Meeting with the Board",
            "Taking Mick to Icehockey", "Lunch with Susanne",
            "Lunch with Matt", "Meeting about the Site",
            "Template work", "Fix the car",
            "Take the car to the shop",
            "Call Chris about the fishing trip",
            "Major cleaning",
            "Refactoring some code"
    };
    public final static String THEME_PREFIX = "c:/";
    /**
     * Holds the same string as THEME_PREFIX.
     */
    public final static String FOLDER = THEME_PREFIX;

    /**
     * Runs once when the class loads, before main's body or any applet call, so every category and
     * override exists before a panel is built.
     */
    static
    {
        Integer calendarsID = new Integer(9);
        Object markID = CATEGORIES[0];
        Object susanID = CATEGORIES[1];
        Object michaelID = CATEGORIES[2];
        Object gregID = CATEGORIES[3];

        // setOverride addresses categories by ID alone, so every ID used in this block is
        // distinct: 10 to 13 for people, 100 to 102, 200 to 202, 1000, 9 and the three seven-digit
        // roots.
        Integer technicalID = new Integer(200);
        Integer businessID = new Integer(201);
        Integer guiID = new Integer(202);
        Integer introductoryID = new Integer(100);
        Integer intermediateID = new Integer(101);
        Integer advancedID = new Integer(102);
        Integer myScheduleID = new Integer(1000);

        // Every addBrokedCategory call gets this same layer value 3; start() passes a literal 3
        // when registering activities.
        final int layer = 3;

        // People
        Category calendars = new Category(calendarsID, "Calendars", null);
        // The Calendars root has a null parent ID, while the four people below name calendarsID as
        // their parent.
        CategoryDepository.addBrokedCategory(calendars, Demo.class, layer);
        // The single variable cat is reused, which works because each Category is registered right
        // after it is built.
        Category cat = new Category(markID, "Mark", calendarsID);
        CategoryDepository.addBrokedCategory(cat, Demo.class, layer);
        cat = new Category(susanID, "Susan", calendarsID);
        CategoryDepository.addBrokedCategory(cat, Demo.class, layer);
        cat = new Category(michaelID, "Michael", calendarsID);
        CategoryDepository.addBrokedCategory(cat, Demo.class, layer);
        cat = new Category(gregID, "Greg", calendarsID);
        CategoryDepository.addBrokedCategory(cat, Demo.class, layer);

        // JavaOne conference lines
        Category conference = new Category(new Integer(1231231), "JavaOne", null);
        // A second root with a null parent; every branch below hangs from its ID.
        CategoryDepository.addBrokedCategory(conference, Demo.class, layer);

        // Types
        Category type = new Category(new Integer(1231233), "Session Type", conference.getId());
        // Session Type and Difficulty have literal IDs, so their children refer to them through
        // getId() rather than a local variable.
        CategoryDepository.addBrokedCategory(type, Demo.class, layer);

        cat = new Category(technicalID, "Technical", type.getId());
        CategoryDepository.addBrokedCategory(cat, Demo.class, layer);
        cat = new Category(businessID, "Business", type.getId());
        CategoryDepository.addBrokedCategory(cat, Demo.class, layer);
        cat = new Category(guiID, "GUI", type.getId());
        CategoryDepository.addBrokedCategory(cat, Demo.class, layer);

        // Difficulties
        Category diff = new Category(new Integer(1231232), "Difficulty", conference.getId());
        CategoryDepository.addBrokedCategory(diff, Demo.class, layer);

        cat = new Category(introductoryID, "Introductory", diff.getId());
        CategoryDepository.addBrokedCategory(cat, Demo.class, layer);
        cat = new Category(intermediateID, "Intermediate", diff.getId());
        CategoryDepository.addBrokedCategory(cat, Demo.class, layer);
        cat = new Category(advancedID, "Advanced", diff.getId());
        CategoryDepository.addBrokedCategory(cat, Demo.class, layer);

        // Marked hidden with setPropertySilent before registration, so the depository receives it
        // already hidden.
        Category mySchedule = new Category(myScheduleID, "My Schedule", conference.getId());
        mySchedule.setPropertySilent(Category.PROP_IS_HIDDEN, Boolean.TRUE, null);
        CategoryDepository.addBrokedCategory(mySchedule, Demo.class, layer);

        // Setup colors and stuff
        final String BG = "defaultBackground";
        final String OL = "defaultOutline";
        final String TT = "defaultTitleText";
        final String MT = "defaultMainText";
        double radius = 6;
        // A 14 by 14 rounded rectangle with 6-pixel corner radii. One instance is shared as the
        // check-fill shape by the people and session-type categories.
        RoundRectangle roundRect = new RoundRectangle(0, 0, 14, 14, radius, radius);

        // Mark --------------------------------------------------------
        Color markC = new Color(255, 180, 180);
        // A variant of the base color from tintColor with -0.4f. The variant paints the outline,
        // text and check-outline keys, and the base color paints "bg" and the check fill.
        Color markCD = GfxUtil.tintColor(markC, -0.4f);
        // Check-box keys that every category below overrides.
        String checkFill = "ctChkBb_l";
        String checkOutline = "ctChkOl_l";
        // The background key gets a translucent color with alpha 145 of 255. The plain color is
        // used for the "bg" key and the check box.
        CategoryDepository.setOverride(markID, "bg", AShape.A_PAINT, markC);
        CategoryDepository.setOverride(markID, BG, AShape.A_PAINT, GfxUtil.alphaColor(markC, 145));
        CategoryDepository.setOverride(markID, OL, AShape.A_PAINT, markCD);
        CategoryDepository.setOverride(markID, "outline", AShape.A_PAINT, markCD);
        CategoryDepository.setOverride(markID, TT, AShape.A_PAINT, markCD);
        CategoryDepository.setOverride(markID, MT, AShape.A_PAINT, markCD);
        CategoryDepository.setOverride(markID, checkFill, AShape.A_PAINT, markC);
        // The same checkFill key gets two separate overrides, one for A_PAINT and one for A_SHAPE.
        CategoryDepository.setOverride(markID, checkFill, AShape.A_SHAPE, roundRect);
        CategoryDepository.setOverride(markID, checkOutline, AShape.A_PAINT, markCD);

        // Susan -------------------------------------------------------
        Color susanC = new Color(200, 200, 255);
        Color susanCD = GfxUtil.tintColor(susanC, -0.4f);
        // The same nine overrides as for Mark; only the color pair differs.
        CategoryDepository.setOverride(susanID, "bg", AShape.A_PAINT, susanC);
        CategoryDepository.setOverride(susanID, BG, AShape.A_PAINT, GfxUtil.alphaColor(susanC, 145));
        CategoryDepository.setOverride(susanID, OL, AShape.A_PAINT, susanCD);
        CategoryDepository.setOverride(susanID, "outline", AShape.A_PAINT, susanCD);
        CategoryDepository.setOverride(susanID, TT, AShape.A_PAINT, susanCD);
        CategoryDepository.setOverride(susanID, MT, AShape.A_PAINT, susanCD);
        CategoryDepository.setOverride(susanID, checkFill, AShape.A_PAINT, susanC);
        CategoryDepository.setOverride(susanID, checkFill, AShape.A_SHAPE, roundRect);
        CategoryDepository.setOverride(susanID, checkOutline, AShape.A_PAINT, susanCD);

        // Michael -----------------------------------------------------
        Color michaelC = new Color(255, 235, 100);
        Color michaelCD = GfxUtil.tintColor(michaelC, -0.4f);
        // Same pattern as Mark and Susan, with Michael's colors.
        CategoryDepository.setOverride(michaelID, "bg", AShape.A_PAINT, michaelC);
        CategoryDepository.setOverride(michaelID, BG, AShape.A_PAINT, GfxUtil.alphaColor(michaelC, 145));
        CategoryDepository.setOverride(michaelID, OL, AShape.A_PAINT, michaelCD);
        CategoryDepository.setOverride(michaelID, "outline", AShape.A_PAINT, michaelCD);
        CategoryDepository.setOverride(michaelID, TT, AShape.A_PAINT, michaelCD);
        CategoryDepository.setOverride(michaelID, MT, AShape.A_PAINT, michaelCD);
        CategoryDepository.setOverride(michaelID, checkFill, AShape.A_PAINT, michaelC);
        CategoryDepository.setOverride(michaelID, checkFill, AShape.A_SHAPE, roundRect);
        CategoryDepository.setOverride(michaelID, checkOutline, AShape.A_PAINT, michaelCD);

        // Greg --------------------------------------------------------
        Color gregC = new Color(180, 245, 180);
        Color gregCD = GfxUtil.tintColor(gregC, -0.4f);
        // Same pattern again for the last person.
        CategoryDepository.setOverride(gregID, "bg", AShape.A_PAINT, gregC);
        CategoryDepository.setOverride(gregID, BG, AShape.A_PAINT, GfxUtil.alphaColor(gregC, 145));
        CategoryDepository.setOverride(gregID, OL, AShape.A_PAINT, gregCD);
        CategoryDepository.setOverride(gregID, "outline", AShape.A_PAINT, gregCD);
        CategoryDepository.setOverride(gregID, TT, AShape.A_PAINT, gregCD);
        CategoryDepository.setOverride(gregID, MT, AShape.A_PAINT, gregCD);
        CategoryDepository.setOverride(gregID, checkFill, AShape.A_PAINT, gregC);
        CategoryDepository.setOverride(gregID, checkFill, AShape.A_SHAPE, roundRect);
        CategoryDepository.setOverride(gregID, checkOutline, AShape.A_PAINT, gregCD);

        // Technical ---------------------------------------------------
        Color technicalC = new Color(235, 235, 150);
        Color technicalCD = GfxUtil.tintColor(technicalC, -0.4f);
        // Session types get only a bullet background and check-box overrides, with no bg, outline
        // or text keys.
        CategoryDepository.setOverride(technicalID, "bulletBackground", AShape.A_PAINT, technicalC);
        CategoryDepository.setOverride(technicalID, checkFill, AShape.A_PAINT, technicalC);
        CategoryDepository.setOverride(technicalID, checkFill, AShape.A_SHAPE, roundRect);
        CategoryDepository.setOverride(technicalID, checkOutline, AShape.A_PAINT, technicalCD);

        // Business ----------------------------------------------------
        Color businessC = new Color(200, 200, 255);
        Color businessCD = GfxUtil.tintColor(businessC, -0.4f);
        CategoryDepository.setOverride(businessID, "bulletBackground", AShape.A_PAINT, businessC);
        CategoryDepository.setOverride(businessID, checkFill, AShape.A_PAINT, businessC);
        CategoryDepository.setOverride(businessID, checkFill, AShape.A_SHAPE, roundRect);
        CategoryDepository.setOverride(businessID, checkOutline, AShape.A_PAINT, businessCD);

        // GUI ---------------------------------------------------------
        Color guiC = new Color(180, 245, 180);
        Color guiCD = GfxUtil.tintColor(guiC, -0.4f);
        CategoryDepository.setOverride(guiID, "bulletBackground", AShape.A_PAINT, guiC);
        CategoryDepository.setOverride(guiID, checkFill, AShape.A_PAINT, guiC);
        CategoryDepository.setOverride(guiID, checkFill, AShape.A_SHAPE, roundRect);
        CategoryDepository.setOverride(guiID, checkOutline, AShape.A_PAINT, guiCD);

        // Introductory ------------------------------------------------
        Ellipse2D round = new Ellipse2D.Float(0, 0, 11, 11);
        Color introductoryC = new Color(0, 190, 0);
        Color introductoryCD = GfxUtil.tintColor(introductoryC, -0.4f);
        CategoryDepository.setOverride(introductoryID, "bulletBackground", AShape.A_PAINT, introductoryC);
        CategoryDepository.setOverride(introductoryID, checkFill, AShape.A_PAINT, introductoryC);
        CategoryDepository.setOverride(introductoryID, checkFill, AShape.A_SHAPE, round);
        CategoryDepository.setOverride(introductoryID, checkOutline, AShape.A_PAINT, introductoryCD);

        // Intermediate ------------------------------------------------
        Color intermediateC = new Color(70, 70, 255);
        Color intermediateCD = GfxUtil.tintColor(intermediateC, -0.4f);
        CategoryDepository.setOverride(intermediateID, "bulletBackground", AShape.A_PAINT, intermediateC);
        CategoryDepository.setOverride(intermediateID, checkFill, AShape.A_PAINT, intermediateC);
        CategoryDepository.setOverride(intermediateID, checkFill, AShape.A_SHAPE, round);
        CategoryDepository.setOverride(intermediateID, checkOutline, AShape.A_PAINT, intermediateCD);

        // Advanced ----------------------------------------------------
        Color advancedC = new Color(0, 0, 0);
        Color advancedCD = GfxUtil.tintColor(advancedC, -0.4f);
        CategoryDepository.setOverride(advancedID, "bulletBackground", AShape.A_PAINT, advancedC);
        CategoryDepository.setOverride(advancedID, checkFill, AShape.A_PAINT, advancedC);
        CategoryDepository.setOverride(advancedID, checkFill, AShape.A_SHAPE, round);
        CategoryDepository.setOverride(advancedID, checkOutline, AShape.A_PAINT, advancedCD);

        // Called last, after all four people are registered under calendars, with
        // CHECK_SELECTED_KEY set to TRUE through setPropertyDeep.
        calendars.setPropertyDeep(CategoryTreeBean.CHECK_SELECTED_KEY, Boolean.TRUE, true, null);
    }

    /**
     * Stays null until init() stores the applet, or start() creates a JFrame when init() was never
     * called.
     */
    private Container container = null;

    /**
     * Created with the object; start() installs it as the content pane and puts tabbedPane in its
     * CENTER.
     */
    private JPanel contentPanel = new JPanel(new BorderLayout());
    private JTabbedPane tabbedPane = new JTabbedPane();


    /**
     * Applet hosts call this before start, so start sees a non-null container and skips creating a
     * frame.
     */
    public void init()
    {
        container = this;
    }

    public void start()
    {
        try
        {
            // If this fails, the stack trace is printed and the current look and feel stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // Generate
        DateRange display = new DateRange(System.currentTimeMillis(), 43, 5, null, null);

        long start = display.getStartMillis();
        long end = display.getEndMillis();

        // The duration arguments are milliseconds. 1000*60*15 = 900,000 (15 min), 3 h =
        // 10,800,000, 4 days = 345,600,000, 30 min = 1,800,000 and 4 h = 14,400,000. All fit the
        // int range; 10000 and the flags are passed as they stand.
        ArrayList activities = ActivityHelper.createActivities(new ImmutableDateRange(start, end, false, null, null),
                activityNames, null, CATEGORIES, (Object[][]) null,
                1000 * 60 * 15, 1000 * 60 * 60 * 3, 1000 * 60 * 60 * 24 * 4,
                1000 * 60 * 30, 1000 * 60 * 60 * 4, 10000, true, null);

        // A shared singleton; both the generated activities and the recurring one are added to it.
        ActivityDepository actDep = ActivityDepository.getInstance();
        actDep.addBrokedActivities(activities, Demo.class, 3);

        // Create and add a Recurring activity
        long rStart = new GregorianCalendar(2006, 6, 4, 11, 0).getTimeInMillis();
        long rEnd = new GregorianCalendar(2006, 6, 4, 12, 0).getTimeInMillis();

        ImmutableDateRange recurringRange = new ImmutableDateRange(rStart, rEnd, true, null, null);
        // A fixed Long ID, 1111, for this activity.
        Activity recur = new DefaultActivity(recurringRange, new Long(1111));
        recur.setSummary("Mark's Lunch");

        // Create recurrence: every week, Monday to Friday
        RecurrenceRule rRule = new RecurrenceRule(6, 1);
        rRule.addByXXXRule(new ByXXXRuleData(7,
                new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY}));

        recur.setRecurrence(rRule);
        // Tagged only with CATEGORIES[0], Mark's ID, so it picks up Mark's color overrides.
        recur.setCategoryIDs(new Object[]{CATEGORIES[0]});

        actDep.addBrokedActivity(recur, Demo.class, 3);

        // Asks the toolkit to lay containers out again while a window is being resized, where the
        // platform supports it.
        Toolkit.getDefaultToolkit().setDynamicLayout(true);

        // The main path: init() never ran, so a frame is made here.
        if (container == null)
            container = new JFrame();

        ((RootPaneContainer)container).setContentPane(contentPanel);
        contentPanel.add(tabbedPane, BorderLayout.CENTER);

        // The icon paths are relative, so getClass().getResource resolves them against this
        // class's package. Tabs appear in the order they are added.
        tabbedPane.addTab("Example Application", new ImageIcon(getClass().getResource("resources/icons/demoApp/information.png")), new DemoAppPanel());
        tabbedPane.addTab("Theme & Shape Browser", new ImageIcon(getClass().getResource("resources/icons/demoApp/calendar.png")), new DemoCalendarBrowserPanel());
        tabbedPane.addTab("TV Schedule", new ImageIcon(getClass().getResource("resources/icons/demoApp/row.png")), new DemoTVScedulePanel());
        tabbedPane.addTab("Components", new ImageIcon(getClass().getResource("resources/icons/demoApp/component.png")), new DemoComponentsPanel());

        // Size comes before setLocationRelativeTo(null), because centering uses the window's
        // current size; 1020 by 700 is centered on screen.
        container.setSize(1020, 700);
        if (container instanceof JFrame)
        {
            ((JFrame)container).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            ((JFrame)container).setLocationRelativeTo(null);
            ((JFrame)container).setTitle("MiG Calendar Demo");
        }
        // Shown only after the content pane and all tabs are in place.
        container.setVisible(true);
    }

    public static void main(String[] args)
    {
        try
        {
            // Set before any Swing window exists, so the platform can read them at startup. A
            // failure such as a SecurityException is ignored.
            System.setProperty("apple.laf.useScreenMenuBar", "true");
            System.setProperty("com.apple.mrj.application.apple.menu.about.name", "MiG Calendar Demo");
        }
        catch (Exception ignored)
        {
        }

        try
        {
            // start() repeats the same call, so the look and feel is set twice on this path.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // init() is not called, so container stays null and start() builds and shows a JFrame that
        // exits the program when closed.
        new Demo().start();
    }
}
