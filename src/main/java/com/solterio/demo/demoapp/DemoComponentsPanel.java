/*
 * Builds a demo Swing panel with three themed date pickers, a row of linked slim date spinners, a
 * row of linked date combos and a text area that logs date changes. The constructor first loads
 * three themes from classpath resources under the names the pickers later look up, then
 * buildLayout stacks the sections top to bottom. The panel registers itself as a
 * DateChangeListener on the pickers' date areas and on both spinner groups, so dateRangeChanged
 * writes one line per event into outputArea. outputArea is created last, after all listeners have
 * been registered.
 */
package com.solterio.demo.demoapp;

import com.solterio.ashape.AShapeUtil;
import com.solterio.calendar.ThemeDatePicker;
import com.solterio.calendar.activity.renderer.AShapeRenderer;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.calendar.category.CategoryFilter;
import com.solterio.calendar.datearea.DefaultDateArea;
import com.solterio.calendar.spinner.ComboDateSpinner;
import com.solterio.calendar.spinner.DateSpinnerGroup;
import com.solterio.calendar.spinner.SlimDateSpinner;
import com.solterio.theme.Themes;
import com.solterio.util.dates.DateChangeEvent;
import com.solterio.util.dates.DateChangeListener;
import com.solterio.util.dates.DateRangeI;
import com.solterio.util.dates.ImmutableDateRange;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class DemoComponentsPanel extends JPanel implements DateChangeListener
{
    /**
     * Vertical box holding the four sections in order, separated by 5-pixel struts; it fills the
     * centre of the BorderLayout.
     */
    private Box contentBox = new Box(BoxLayout.Y_AXIS);
    private ThemeDatePicker dayPicker;
    private ThemeDatePicker weekPicker;
    /**
     * Not private, unlike the other two pickers, so other classes in the same package can reach
     * it.
     */
    ThemeDatePicker activityPicker;
    /**
     * Created in createOutputArea and only appended to by dateRangeChanged.
     */
    private JTextArea outputArea;

    public DemoComponentsPanel()
    {
        setLayout(new BorderLayout());
        try {
            // Each theme stream is loaded and then closed in turn. Any exception, such as a
            // missing resource leaving the stream null, is caught below. The remaining themes are
            // then skipped, but the layout is still built.
            InputStream is = getClass().getResourceAsStream("/resources/themes/DatePicker1.tme");

            // The names registered here, "datePicker1" to "datePicker3", must match the names
            // passed to ThemeDatePicker in createDatePickers.
            Themes.loadTheme(is, "datePicker1", true, true);
            is.close();

            is = getClass().getResourceAsStream("/resources/themes/DatePicker2.tme");
            Themes.loadTheme(is, "datePicker2", true, true);
            is.close();

            is = getClass().getResourceAsStream("/resources/themes/DatePicker3.tme");
            Themes.loadTheme(is, "datePicker3", true, true);
            is.close();
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        // Runs after the themes are loaded so the pickers created inside it can find their theme
        // names.
        buildLayout();
    }

    private void buildLayout()
    {
        setBorder(new EmptyBorder(10, 10, 10, 10));

        contentBox.add(createDatePickers());
        contentBox.add(Box.createVerticalStrut(5));
        contentBox.add(createDateSpinners());
        contentBox.add(Box.createVerticalStrut(5));
        contentBox.add(createDateCombos());
        contentBox.add(Box.createVerticalStrut(5));

        contentBox.add(createOutputArea());

        setOpaque(false);
        add(contentBox, BorderLayout.CENTER);

    }

    /**
     * Bordered section with a scrollable 15-row, 80-column monospaced text area for the change
     * log.
     */
    private JComponent createOutputArea()
    {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(new CompoundBorder(new TitledBorder("Output Area"), new EmptyBorder(10, 10, 10, 10)));

        outputArea = new JTextArea(15, 80);
        outputArea.setMargin(new Insets(1, 3, 1, 3));
        outputArea.setFont(new Font("monospaced", Font.PLAIN, 11));

        panel.add(new JScrollPane(outputArea), BorderLayout.CENTER);

        panel.setOpaque(false);
        return panel;
    }

    /**
     * The three pickers are built the same way and differ mainly in the theme name. The third also
     * gets an activity filter and shape setup.
     */
    private JComponent createDatePickers()
    {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 5));
        panel.setBorder(new CompoundBorder(new TitledBorder("Date Pickers that only differs by the Theme set"), new EmptyBorder(10, 10, 10, 10)));

        dayPicker = new ThemeDatePicker("datePicker1");
        dayPicker.setEditable(true);
        // Only the day picker is made editable, and only the day and week pickers report to this
        // panel through the two-argument form.
        dayPicker.getDateAreaContainer().getDateArea().addDateChangeListener(this, false);

        weekPicker = new ThemeDatePicker("datePicker2");
        weekPicker.getDateAreaContainer().getDateArea().addDateChangeListener(this, false);

        activityPicker = new ThemeDatePicker("datePicker3");
        activityPicker.setSelectedRange(new ImmutableDateRange());
        DefaultDateArea dateArea = activityPicker.getDateAreaContainer().getDateArea();
        // This date area has two listeners: a ComponentsDateChangeListener that wraps this panel,
        // and the panel itself through the one-argument overload below.
        dateArea.addDateChangeListener(new ComponentsDateChangeListener(this), false);
        // Limits the activities shown in this picker to those passing a filter on category 9 from
        // CategoryDepository.
        dateArea.setActivityViewFilter(new CategoryFilter(CategoryDepository.getCategory(new Integer(9)), true, false));
        dateArea.addDateChangeListener(this);

        ((AShapeRenderer)dateArea.getActivityViewRenderer()).getShapeProvider().setShape(AShapeUtil.createDefault(1), null);
        dateArea.recreateActivityViews();

        dateArea.revalidate();
        dateArea.repaint();
        
        panel.add(new JLabel("Day Select:"));
        panel.add(dayPicker);

        panel.add(new JLabel("   Week Selection:"));
        panel.add(weekPicker);

        panel.add(new JLabel("   Day Activities:"));
        panel.add(activityPicker);
        panel.setOpaque(false);
        return panel;
    }

    /**
     * Six combos, one per Calendar field, each formatting its field with its own SimpleDateFormat
     * pattern and all sharing the same -10 and 0 arguments.
     */
    private JComponent createDateCombos()
    {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 5));
        panel.setBorder(new CompoundBorder(new TitledBorder("Date Combos connected to represent one date/time"), new EmptyBorder(10, 10, 10, 10)));

        ComboDateSpinner year = new ComboDateSpinner(Calendar.YEAR, new SimpleDateFormat("yyyy"), -10, 0);
        ComboDateSpinner month = new ComboDateSpinner(Calendar.MONTH, new SimpleDateFormat("MMMM"), -10, 0);
        ComboDateSpinner date = new ComboDateSpinner(Calendar.DATE, new SimpleDateFormat("dd"), -10, 0);
        ComboDateSpinner hour = new ComboDateSpinner(Calendar.HOUR_OF_DAY, new SimpleDateFormat("HH"), -10, 0);
        ComboDateSpinner minute = new ComboDateSpinner(Calendar.MINUTE, new SimpleDateFormat("mm"), -10, 0);
        ComboDateSpinner second = new ComboDateSpinner(Calendar.SECOND, new SimpleDateFormat("ss"), -10, 0);

        panel.add(new JLabel("Year:"));
        panel.add(year);

        panel.add(new JLabel("    Month:"));
        panel.add(month);

        panel.add(new JLabel("    Day:"));
        panel.add(date);

        panel.add(new JLabel("    Hour:"));
        panel.add(hour);

        panel.add(new JLabel("    Minute:"));
        panel.add(minute);

        panel.add(new JLabel("    Second:"));
        panel.add(second);

        // Only the year, day and minute combos accept typed input; the others keep their default
        // editability.
        year.setEditable(true);
        date.setEditable(true);
        minute.setEditable(true);

        // The group links the six combos into one date/time value. The panel listens on the group
        // rather than on each combo, so a change arrives as a single event.
        DateSpinnerGroup group = new DateSpinnerGroup(new JComponent[] {year, month, date, hour, minute, second});
        group.addDateChangeListener(this);
        panel.setOpaque(false);

        return panel;

    }

    /**
     * Same structure as createDateCombos, but with slim spinners that share left alignment, black
     * on light-gray colours and a width of 9 columns.
     */
    private JComponent createDateSpinners()
    {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 5));
        panel.setBorder(new CompoundBorder(new TitledBorder("Date Spinners connected to represent one date/time"), new EmptyBorder(10, 10, 10, 10)));

        int align = SwingConstants.LEFT;
        int columns = 9;
        SlimDateSpinner year = new SlimDateSpinner(align, Calendar.YEAR, new SimpleDateFormat("yyyy"), Color.BLACK, Color.LIGHT_GRAY, columns, -10, 0);
        SlimDateSpinner month = new SlimDateSpinner(align, Calendar.MONTH, new SimpleDateFormat("MMMM"), Color.BLACK, Color.LIGHT_GRAY, columns, -10, 0);
        SlimDateSpinner date = new SlimDateSpinner(align, Calendar.DATE, new SimpleDateFormat("dd"), Color.BLACK, Color.LIGHT_GRAY, columns, -10, 0);
        SlimDateSpinner hour = new SlimDateSpinner(align, Calendar.HOUR_OF_DAY, new SimpleDateFormat("HH"), Color.BLACK, Color.LIGHT_GRAY, columns, -10, 0);
        SlimDateSpinner minute = new SlimDateSpinner(align, Calendar.MINUTE, new SimpleDateFormat("mm"), Color.BLACK, Color.LIGHT_GRAY, columns, -10, 0);
        SlimDateSpinner second = new SlimDateSpinner(align, Calendar.SECOND, new SimpleDateFormat("ss"), Color.BLACK, Color.LIGHT_GRAY, columns, -10, 0);


        panel.add(new JLabel("Year:"));
        panel.add(year);

        panel.add(new JLabel("    Month:"));
        panel.add(month);

        panel.add(new JLabel("    Day:"));
        panel.add(date);

        panel.add(new JLabel("    Hour:"));
        panel.add(hour);

        panel.add(new JLabel("    Minute:"));
        panel.add(minute);

        panel.add(new JLabel("    Second:"));
        panel.add(second);

        // Unlike the combo section, editability is set after the group is created, and only the
        // year spinner is changed, to non-editable.
        DateSpinnerGroup group = new DateSpinnerGroup(new JComponent[] {year, month, date, hour, minute, second});
        year.setEditable(false);
        group.addDateChangeListener(this);
        panel.setOpaque(false);

        return panel;
    }


    /**
     * Called for changes from any picker date area or spinner group that registered this panel. A
     * null new range is logged as "none". The event type is appended so changes from different
     * sources can be told apart in the log.
     */
    @Override
    public void dateRangeChanged(DateChangeEvent evt)
    {
        DateRangeI dr = evt.getNewRange();
        String sNew = dr != null ? dr.toString(null, false, false) : "none";

        outputArea.append("Date Range Changed to   '" + sNew + "'   Type: " + evt.getType() + "\n");
    }
}
