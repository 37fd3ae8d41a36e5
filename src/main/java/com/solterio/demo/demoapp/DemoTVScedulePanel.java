/*
 * Builds a TV schedule demo: a themed date area with one grid row per channel plus a last row for
 * programs marked for recording, a title bar with a date picker and a colour legend of program
 * types, and a text area below that describes programs. The constructor loads both themes before
 * initComponents, which creates the date area and the picker under those contexts and reads time
 * zone and locale from the category theme. createCategoryFilters registers a category tree,
 * generated activities and per-category paint overrides, and returns the row filters. Every
 * activity view is painted by the one static shape from createTVProgramShape, whose mouse events
 * come back through interactionOccured to update the text area, with selectedText holding the last
 * pressed program's description.
 */
package com.solterio.demo.demoapp;

import com.solterio.ashape.AShapeUtil;
import com.solterio.ashape.animation.ExponentFunction;
import com.solterio.ashape.animation.OverrideAnimator;
import com.solterio.ashape.animation.TimeLine;
import com.solterio.ashape.animation.animations.BasicStrokeAnimation;
import com.solterio.ashape.interaction.AnimatorCommand;
import com.solterio.ashape.interaction.InteractionEvent;
import com.solterio.ashape.interaction.InteractionListener;
import com.solterio.ashape.interaction.MouseKeyInteractor;
import com.solterio.ashape.shapes.AShape;
import com.solterio.ashape.shapes.DrawAShape;
import com.solterio.ashape.shapes.FillAShape;
import com.solterio.ashape.shapes.RootAShape;
import com.solterio.ashape.shapes.TextAShape;
import com.solterio.calendar.DatePicker;
import com.solterio.calendar.ThemeDatePicker;
import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.ActivityDepository;
import com.solterio.calendar.activity.renderer.AShapeRenderer;
import com.solterio.calendar.activity.view.ActivityView;
import com.solterio.calendar.activity.view.ActivityViewInteractionBroker;
import com.solterio.calendar.category.Category;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.calendar.category.CategoryFilter;
import com.solterio.calendar.datearea.ThemeDateArea;
import com.solterio.calendar.datearea.ThemeDateAreaContainer;
import com.solterio.calendar.decorators.SubRowHeaderDecorator;
import com.solterio.calendar.grid.DefaultGridRowLayout;
import com.solterio.calendar.grid.GridRow;
import com.solterio.calendar.header.SubRowGridHeader;
import com.solterio.calendar.header.SubRowLevel;
import com.solterio.calendar.theme.CalendarTheme;
import com.solterio.theme.Themes;
import com.solterio.util.ActivityHelper;
import com.solterio.util.MigUtil;
import com.solterio.util.command.DefaultCommand;
import com.solterio.util.dates.DateRange;
import com.solterio.util.dates.ImmutableDateRange;
import com.solterio.util.gfx.RoundRectangle;
import com.solterio.util.gfx.XtdJLabel;
import com.solterio.util.gfx.geometry.AbsRect;
import com.solterio.util.gfx.geometry.AspectRatioRect;
import com.solterio.util.gfx.geometry.numbers.AtEnd;
import com.solterio.util.gfx.geometry.numbers.AtFraction;
import com.solterio.util.gfx.geometry.numbers.AtStart;
import com.solterio.util.states.GenericStates;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * Registers itself as interaction listener on its date area, so the events fired by the program
 * shape reach interactionOccured.
 */
public class DemoTVScedulePanel extends JPanel implements InteractionListener {

    /**
     * Handed to ActivityHelper as the description texts; this single entry is the only description
     * the generated programs can get.
     */
    String[] descriptions = {
            "Here information about the program could be shown. As well as other information and links."
    };

    /**
     * Sets both the number of channel categories and the number of channel rows; the row array
     * holds one more slot for the recording row.
     */
    public static final int CHANNEL_COUNT = 5;

    /**
     * Indexed in step with categoryColors by the legend loop and by the filter loop, so both
     * arrays must keep the same length; entry i becomes program type category 20000 + i.
     */
    String[] categoryNames = {
            "Action",
            "Drama",
            "Comedy",
            "Sports",
            "News",
            "Reality Show",
            "Nature"
    };

    /**
     * Each pair is the gradient's top colour and its colour 100 pixels down; the first colour,
     * brightened, also colours the legend label.
     */
    Color[][] categoryColors = {
            {new Color(130, 0, 0, 255), new Color(90, 0, 0, 255)},
            {new Color(146, 122, 22, 255), new Color(119, 87, 0, 255)},
            {new Color(0, 87, 87, 255), new Color(0, 65, 65, 255)},
            {new Color(27, 27, 146, 255), new Color(0, 0, 85, 255)},
            {new Color(70, 70, 70, 255), new Color(40, 40, 40, 255)},
            {new Color(109, 101, 81, 255), new Color(79, 65, 40, 255)},
            {new Color(103, 32, 103, 255), new Color(70, 0, 70, 255)}
    };

    /**
     * Passed to ActivityHelper as the summaries, which the program shape shows under the start and
     * end time.
     */
    String[] programNames = {
            "Nature Watch",
            "Star Trek Enterprise",
            "CBS 60 Minutes",
            "Sex and the City",
            "Beyond 2000",
            "News",
            "Movie Night",
            "The Good, the Bad and the Ugly",
            "Conan the Barbarian",
            "Deep Blue",
            "The Godfather part 1"
    };

    /**
     * Context keys the two theme files are loaded under; CONTEXT also names the theme the date
     * area container and createCategoryFilters read.
     */
    public static final String CONTEXT = "catCtx";
    public static final String DAY_PICKER_CONTEXT = "tvPickerCtx";

    private final JPanel titlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private DatePicker datePicker;

    private final JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true);
    private final JPanel topPanel = new JPanel(new BorderLayout());

    ThemeDateAreaContainer dateAreaContainer;
    private final JPanel bottomPanel = new JPanel(new BorderLayout());
    final JTextArea infoArea = new JTextArea(3, 80);

    /**
     * Static, so it is built once when the class loads and the same shape instance is handed to
     * the renderer of each panel created.
     */
    private static final RootAShape tvProgramShape = createTVProgramShape();


    public DemoTVScedulePanel() {
        setLayout(new BorderLayout(0, 0));

        try {
            // Both theme files are read from the classpath and each stream is closed after its
            // theme is loaded.
            InputStream is = getClass().getResourceAsStream("/resources/themes/DemoCategory.tme");
            Themes.loadTheme(is, CONTEXT, true, true);
            is.close();
            is = getClass().getResourceAsStream("/resources/themes/TvDayDatePicker.tme");
            Themes.loadTheme(is, DAY_PICKER_CONTEXT, true, true);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs only after the loading above, because the components it creates look up themes
        // under CONTEXT and DAY_PICKER_CONTEXT.
        initComponents();
    }

    private void initComponents() {

        // Creates the DateAreaContainer that is to display the programs.
        dateAreaContainer = new ThemeDateAreaContainer(CONTEXT);
        // The cast relies on a container built from a theme context holding a ThemeDateArea.
        ThemeDateArea dateArea = (ThemeDateArea) dateAreaContainer.getDateArea();
        dateArea.setSubGridRowLayout(new DefaultGridRowLayout(true));

        // Header demo
        Color bgColor = new Color(30, 30, 80);
        int[] levels = new int[]{100};
        SubRowGridHeader header = new SubRowGridHeader(dateAreaContainer.getDateArea(), 0,
                null, levels, 1, 2);
        header.setBackgroundPaint(bgColor);
        header.setPreferredSecondarySize(new Integer(100));
        SubRowLevel headerLevel = new SubRowLevel(createHeaderShape(), null, 0);
        header.addDecorator(new SubRowHeaderDecorator(header, headerLevel, 1000, false));
        dateAreaContainer.setHeader(header, "WestFill");

        topPanel.add(dateAreaContainer, BorderLayout.CENTER);

        Font titleFont = new Font("SansSerif", Font.PLAIN, 18);
        Color titleFg = Color.WHITE;

        XtdJLabel label = new XtdJLabel(" TV Schedule ");
        label.setAntiAlias(Boolean.TRUE);
        label.setFont(titleFont);
        label.setForeground(titleFg);

        titlePanel.add(label);

        datePicker = new ThemeDatePicker(DemoTVScedulePanel.DAY_PICKER_CONTEXT);
        // Built with the same arguments as the activity range in createCategoryFilters except time
        // zone and locale, which are null here, so the picker's selectable range follows the range
        // the programs are generated for.
        ImmutableDateRange range = new ImmutableDateRange(System.currentTimeMillis(), 43, 1, null, null);
        datePicker.getDateAreaContainer().getDateArea().setSelectableRange(range);

        datePicker.setFont(titleFont);
        datePicker.getEditor().setForeground(titleFg);
        datePicker.getEditor().setOpaque(false);
        datePicker.setBorder(null);
        datePicker.setOpaque(false);

        // The picker starts with the current time selected.
        datePicker.setSelectedRange(new DateRange(System.currentTimeMillis(), null, null));
        titlePanel.add(datePicker);

        // A label of blank spaces separates the date picker from the category legend.
        titlePanel.add(new JLabel("                         "));
        Font categoryFont = new Font("SansSerif", Font.BOLD, 15);

        // Adds one legend label per program type, coloured with its brightened top gradient colour
        // so it matches the program backgrounds.
        for (int i = 0; i < categoryColors.length; i++) {
            label = new XtdJLabel(categoryNames[i] + "  ");
            label.setFont(categoryFont);
            label.setAntiAlias(Boolean.TRUE);
            label.setForeground(categoryColors[i][0].brighter());
            titlePanel.add(label);
        }

        titlePanel.setBackground(bgColor);
        titlePanel.setBorder(new EmptyBorder(10, 0, 10, 0));

        /* The AShapeProvider in the ActivityViewRenderer controls the appearance of all ActivityViews */
        ((AShapeRenderer) dateArea.getActivityViewRenderer()).getShapeProvider().setShape(tvProgramShape, null);


        /* Each row in the middle is filtered by a CategoryFilter */
        dateArea.setRowFilters(createCategoryFilters());


        // Only shows activities in the program type category.
        dateArea.setActivityViewFilter(new CategoryFilter(
                CategoryDepository.getCategory(new Integer(9999)), true, false));


        // The info area takes the look-and-feel's text field font instead of its default.
        infoArea.setFont(UIManager.getFont("TextField.font"));

        JScrollPane scrollPane = new JScrollPane(infoArea);
        bottomPanel.add(scrollPane, BorderLayout.CENTER);

        splitPane.setBorder(null);
        splitPane.setTopComponent(topPanel);
        splitPane.setBottomComponent(bottomPanel);
        // A resize weight of 1 gives all extra height to the schedule, so the info area keeps its
        // preferred size of three rows.
        splitPane.setResizeWeight(1);

        // Applies a border with 7 pixels margin
        setBorder(new EmptyBorder(7, 7, 7, 7));

        add(titlePanel, BorderLayout.NORTH);
        add(splitPane, BorderLayout.CENTER);

        dateArea.addInteractionListener(this);
        // The date change listener and the mouse adapter are handed this panel.
        datePicker.getDateArea().addDateChangeListener(new TVScheduleDateChangeListener(this), false);

        dateArea.addMouseListener(new TVScheduleMouseAdapter(this));

        setOpaque(false);

    }

    @Override
    public void interactionOccured(InteractionEvent event) {
        // The value comes from the addMouseFireEvent calls in createTVProgramShape: "MouseOver" on
        // a mouse-over change of the outline and "selectedPressed" on a press.
        Object eventVal = event.getCommand().getValue();
        if (MigUtil.equals(eventVal, "MouseOver")) {
            // The cast holds because the firing shape is installed only on the activity view
            // renderer.
            Activity activity = ((ActivityView) event.getInteractor().getInteracted()).getModel();
            // Leaving a program puts the text of the pressed one back.
            boolean left = ((MouseEvent) event.getSourceEvent()).getID() == MouseEvent.MOUSE_EXITED;
            // Any MouseOver event other than MOUSE_EXITED counts as entering and shows the hovered
            // program's description.
            infoArea.setText(left ? selectedText : describeActivity(activity));
        } else if (MigUtil.equals(eventVal, "selectedPressed")) {
            Activity activity = ((ActivityView) event.getInteractor().getInteracted()).getModel();
            // Kept so that leaving any later hovered program restores this text.
            selectedText = describeActivity(activity);
            infoArea.setText(selectedText);
        }

    }

    /**
     * Shown after a mouse exit until a program has been pressed for the first time.
     */
    String selectedText = "Double click to schedule for recording.";

    /**
     * Builds three lines of text: description, summary and category names; for an activity whose
     * category names are Ch2 and Sports the last line reads "Categories: Ch2, Sports", and null
     * IDs leave it as "Categories: " alone.
     */
    private String describeActivity(Activity activity) {
        Object[] catIDs = activity.getCategoryIDs();
        StringBuffer catBuf = new StringBuffer("\nCategories: ");
        if (catIDs != null) {
            for (int i = 0; i < catIDs.length; i++) {
                // Each ID is looked up in CategoryDepository by value; a comma is put between
                // names but not after the last one.
                catBuf.append(CategoryDepository.getCategory(catIDs[i]).getName());
                if (i < catIDs.length - 1) {
                    catBuf.append(", ");
                }
            }
        }

        return activity.getDescription() + "\nThe summary is: " + activity.getSummary() + catBuf.toString();
    }


    /**
     * Registers the TV Schedule category with Channel, Rec and Program Type below it, one category
     * per program type and per channel, then generates and registers the activities, and returns
     * one filter per channel followed by the recording filter.
     */
    private CategoryFilter[] createCategoryFilters() {
        // Creates the root category and the channel, record and program type categories below it.
        Category tvSchedule = new Category(new Integer(9997), "TV Schedule", null);
        CategoryDepository.addBrokedCategory(tvSchedule, this, 3);
        Category channels = new Category(new Integer(9998), "Channel", tvSchedule.getId());
        CategoryDepository.addBrokedCategory(channels, this, 3);
        Category recordCat = new Category(new Integer(9996), "Rec", tvSchedule.getId());
        CategoryDepository.addBrokedCategory(recordCat, this, 3);
        Category progTypeCat = new Category(new Integer(9999), "Program Type", tvSchedule.getId());
        CategoryDepository.addBrokedCategory(progTypeCat, this, 3);

        // Creates rows for the grid and category filters for the activity view filter.
        CategoryFilter[] rows = new CategoryFilter[CHANNEL_COUNT + 1];
        // The theme must already be loaded under CONTEXT, which the constructor does before
        // initComponents calls this method.
        CalendarTheme theme = (CalendarTheme) Themes.getTheme(CONTEXT);

        // Instantiates the programType categories
        Object[] progCatIDs = new Object[categoryNames.length];

        Color recColor = new Color(225, 0, 0);

        for (int i = 0; i < categoryNames.length; i++) {
            // With seven names the program type IDs run from 20000 to 20006.
            progCatIDs[i] = new Integer(20000 + i);
            Category progCategory = new Category(progCatIDs[i], categoryNames[i], progTypeCat.getId());
            CategoryDepository.addBrokedCategory(progCategory, this, 3);

            // Creates a gradient paint with the two specified colors.
            GradientPaint gp = new GradientPaint(0, 0, categoryColors[i][0], 0, 100, categoryColors[i][1]);
            // The override targets the shape named catBackground, whose own paint is null, so each
            // program's background takes the gradient of its program type.
            CategoryDepository.setOverride(progCatIDs[i], "catBackground", AShape.A_PAINT, gp);
        }

        // Instantiates the channel categories
        Object[] channelCatIDs = new Object[CHANNEL_COUNT];
        for (int i = 0; i < CHANNEL_COUNT; i++) {
            // With CHANNEL_COUNT at 5 the channel IDs run from 10000 to 10004 and are named Ch1 to
            // Ch5, one grid row each.
            channelCatIDs[i] = new Integer(10000 + i);
            Category channelCategory = new Category(channelCatIDs[i], "Ch" + (i + 1), channels.getId());
            CategoryDepository.addBrokedCategory(channelCategory, this, 3);
            rows[i] = new CategoryFilter(channelCategory, true, false);
        }

        // The record circle's own paint is null, so this red override on the Rec category is its
        // only colour.
        CategoryDepository.setOverride(recordCat.getId(), "catRecord", AShape.A_PAINT, recColor);

        // Hides the root category and all categories below it.
        tvSchedule.setPropertyDeep(Category.PROP_IS_HIDDEN, Boolean.TRUE, null);

        // Creates the activities with summary, category, startTime and duration
        Object[][] cats = new Object[][]{progCatIDs};

        // Time zone and locale come from the category theme, so the generated activities follow
        // the same calendar settings as the date area.
        TimeZone tz = (TimeZone) theme.getValue("Generic/timeZone");
        Locale loc = (Locale) theme.getValue("Generic/locale");

        ImmutableDateRange range = new ImmutableDateRange(System.currentTimeMillis(), 43, 1, tz, loc);
        // 1800000 ms is the 30-minute program duration; each activity gets a channel ID from
        // channelCatIDs and a program type from cats.
        ArrayList list = ActivityHelper.createActivities(
                range, // The shown interval
                programNames, // The summary, i.e. the program name
                descriptions, // The description
                channelCatIDs, // The category, i.e. the channel
                cats, // The  category, i.e. the program type
                1800000, // The program duration
                0,
                0,
                1800000,
                10800000,
                1000, // The maximum number of activities to generate
                true,
                null
        );

        ActivityDepository.getInstance().addBrokedActivities(list, DemoTVScedulePanel.class, 3);

        // Adds the filter for the programs set for recording as the last row.
        rows[rows.length - 1] = new CategoryFilter(recordCat, true, false);

        return rows;
    }

    // Creates the AShape that paints the TV programs
    public static RootAShape createTVProgramShape() {

        // The record circle gets no paint of its own; its colour comes only from the catRecord
        // override on the Rec category.
        Paint fillColor = null;
        Color outlineColor = new Color(255, 255, 255);

        // Passed as the background's paint, so the catBackground override per program type
        // supplies the actual fill.
        Paint textFillColor = null;
        Color textColor = new Color(255, 255, 200);

        Font textFont = new Font("SansSerif", Font.PLAIN, 11);
        // Placeholders are filled per activity, giving the start and exclusive end time on the
        // first line and the summary below.
        String textPattern = "$startTime$-$endTimeExcl$\n$summary$";

        // The outline stroke is animated between these two widths on mouse enter and exit.
        BasicStroke normalOutlineStroke = new BasicStroke(1);
        BasicStroke rolloverOutlineStroke = new BasicStroke(3.5f);

        // AtEnd(-2) stops the area 2 units short of the end; the background, text and outline all
        // share these bounds.
        AbsRect fillBounds = new AbsRect(AtStart.START0, AtStart.START0, new AtEnd(-2), AtEnd.END0);

        // Creates the circle that is visible when a program is set for recording.
        AbsRect recBounds = new AbsRect(new AtEnd(-12f), new AtStart(2f), new AtEnd(-4f), new AtStart(10f));


        // Sub-shapes are added in the order background, record circle, text, outline.
        RootAShape rootShape = new RootAShape();

        FillAShape bgShape = new FillAShape("catBackground", new Rectangle(0, 0, 1, 1), fillBounds, textFillColor, 1);
        FillAShape recordShape = new FillAShape("catRecord", new Ellipse2D.Float(0, 0, 1, 1), recBounds, fillColor, 3);
        TextAShape textShape = new TextAShape("catText", textPattern, fillBounds, 0, textFont, textColor, new AtStart(3), new AtStart(0), 1);
        // Text that does not fit is cropped to the visible bounds.
        textShape.setAttribute(AShape.A_CROP_TO_VISIBILITY_BOUNDS, Boolean.TRUE);

        // The outline is the only shape given mouse states, events and commands, so all
        // interaction with a program goes through it.
        DrawAShape outlineShape = new DrawAShape("catOutline", new RoundRectangle(0, 0, 1, 1, 8, 8), fillBounds, outlineColor, null, 3);
        // The outline reports the hit area
        outlineShape.setAttribute(AShape.A_REPORT_HIT_AREA, Boolean.TRUE);

        rootShape.addSubShape(bgShape);
        rootShape.addSubShape(recordShape);
        rootShape.addSubShape(textShape);
        rootShape.addSubShape(outlineShape);

        // A 3.5-pixel stroke reaches 1.75 pixels past the outline's path, which the 2-pixel
        // repaint padding covers.
        rootShape.setRepaintPadding(new Insets(2, 2, 2, 2));

        AShapeUtil.enableMouseOverCursor(rootShape);
        AShapeUtil.enableMouseOverState(outlineShape);

        // Fires the "MouseOver" value that interactionOccured uses to show or restore the info
        // text.
        AShapeUtil.addMouseFireEvent(outlineShape, MouseKeyInteractor.MOUSE_OVER_CHANGE, "MouseOver", false, false, null);

        // Enter runs animCmd and exit runs animInvertCmd on the same animator, which overrides the
        // outline's stroke between the normal and rollover widths.
        BasicStrokeAnimation strokeAnim = new BasicStrokeAnimation(normalOutlineStroke, rolloverOutlineStroke, 10);
        TimeLine anim = new TimeLine(300, 5, new ExponentFunction(1.3), true);
        OverrideAnimator strokeAnimator = new OverrideAnimator(strokeAnim, anim, AShape.A_STROKE, outlineShape.getName());
        AnimatorCommand animCmd = new AnimatorCommand(strokeAnimator, 1000);
        AnimatorCommand animInvertCmd = new AnimatorCommand(strokeAnimator, 1001);
        AShapeUtil.addEnterExitCommands(outlineShape, animCmd, animInvertCmd, false);

        // Adds catalyst that toggles the record category
        DefaultCommand cmd = new DefaultCommand(ActivityViewInteractionBroker.CMD_TOGGLE_CATEGORY_ID, null, Integer.valueOf(9996), "0");
        // A double click toggles the Rec category (9996) on the program: with it the program also
        // matches the last row's filter and the record circle turns red, and a second double click
        // removes it again.
        AShapeUtil.addMouseCommand(outlineShape, MouseKeyInteractor.MOUSE_DOUBLE_CLICK, true, cmd, null, true, false);

        Integer notifyListeners = new Integer(1);
        // A press fires "selectedPressed", which interactionOccured stores as the text to restore
        // on mouse exit.
        AShapeUtil.addMouseFireEvent(outlineShape, MouseKeyInteractor.MOUSE_PRESS, "selectedPressed", true, true, notifyListeners);

        // The selected state gets a yellow outline with the same 3.5 width as the rollover stroke.
        AShapeUtil.setStateOverride(outlineShape, GenericStates.SELECTED, AShape.A_PAINT, new Color(255, 255, 50));
        AShapeUtil.setStateOverride(outlineShape, GenericStates.SELECTED, AShape.A_STROKE, new BasicStroke(3.5f));

        AShapeUtil.addMouseEventBlock(outlineShape, false, MouseEvent.MOUSE_MOVED);

        return rootShape;
    }

    // Creates the shape that paints the row headers
    public static RootAShape createHeaderShape() {

        // Builds the row header shape: a filled background, a ring and the row name in large bold
        // yellow text.
        Color colorBg = new Color(30, 30, 110);
        Color textColor = new Color(230, 230, 50);
        Font font = new Font("SansSerif", Font.BOLD, 25);

        Area circle = new Area(new Ellipse2D.Float(0, 0, 20, 20));
        Area innerCircle = new Area(new Ellipse2D.Float(2, 2, 17.5f, 17.5f));

        // Subtracting the 17.5-unit inner circle from the 20-unit outer circle leaves a ring.
        circle.subtract(innerCircle);

        AspectRatioRect loc = new AspectRatioRect(new AbsRect(5), 1.2f, 1.2f, 0, 2000, null, null);

        RootAShape rootShape = new RootAShape();

        FillAShape circleShape = new FillAShape("circle", circle, loc, new Color(20, 20, 120), 3);
        FillAShape bgShape = new FillAShape("bgTrans", new Rectangle(0, 0, 1, 1), AbsRect.FILL, colorBg, 1);

        // Resolves to each grid row's name when the header paints it.
        String pattern = "$" + GridRow.NAME + "$";

        // AtFraction(0.5f) on both axes centres the name in its area.
        TextAShape textShape = new TextAShape("titleText",
                pattern, AbsRect.FILL_INSIDE, 1, font, textColor, new AtFraction(0.5f), new AtFraction(0.5f), 9);

        rootShape.addSubShape(bgShape);
        rootShape.addSubShape(circleShape);
        rootShape.addSubShape(textShape);

        return rootShape;
    }


}
