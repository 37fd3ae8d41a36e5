/*
 * Shows a print preview of a calendar date area under a toolbar that sets page counts, aspect
 * ratio, margin, paper size, orientation, stretching and flow layout, and prints it. Every spinner
 * change and every action event calls refreshPreview, except the print button, which goes to
 * printDocument. refreshPreview rebuilds a PrintSpecification and a PageFormat from the current
 * control states and hands them to the PrintPreviewBean, which holds the state shared by preview
 * and printing. The specification reaches a container only after setPreviewContainer has supplied
 * one, because that method refreshes again after setting it.
 */
package com.solterio.demo.demoapp;

import com.solterio.beans.PrintPreviewBean;
import com.solterio.calendar.datearea.DateAreaContainer;
import com.solterio.util.MigUtil;
import com.solterio.util.NameValuePair;
import com.solterio.util.gfx.geometry.AbsRect;
import com.solterio.util.print.PrintSpecification;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PrintPreviewFrame extends JFrame implements ActionListener, ChangeListener {

    JPanel contentPane = new JPanel(new BorderLayout(0, 0));

    JPanel toolBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 10));

    JCheckBox flowLayoutBox = new JCheckBox("Flow Layout");

    JCheckBox pagesXBox = new JCheckBox("Pages X:");
    /**
     * Page counts run from 1 to 99 and are used only while the matching checkbox is selected.
     */
    JSpinner pagesXSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 99, 1));
    JCheckBox pagesYBox = new JCheckBox("Pages Y:");
    JSpinner pagesYSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 99, 1));
    JCheckBox aspectRatioBox = new JCheckBox("Aspect Ratio:");
    /**
     * The ratio runs from 0.01 to 100 in steps of 0.1 and is used only while its checkbox is
     * selected.
     */
    JSpinner aspectRatioSpinner = new JSpinner(new SpinnerNumberModel(1.0, 0.01, 100.0, 0.1));

    JLabel marginLabel = new JLabel("Margin (pt):");
    /**
     * Margins are in points: 0 to 99, starting at 36, with steps of 18, which is a quarter inch at
     * 72 points per inch.
     */
    JSpinner marginSpinner = new JSpinner(new SpinnerNumberModel(36, 0, 99, 18));

    JLabel pageLabel = new JLabel("Page:");
    /**
     * Sizes are in points at 72 per inch: Letter, 8.5 by 11 inches, gives 612 by 792; A4, 21 by
     * 29.7 cm at about 28.35 points per cm, rounds to 595 by 842.
     */
    @SuppressWarnings("unchecked")
    JComboBox pageCombo = new JComboBox(new NameValuePair[]{
            new NameValuePair("Letter", new Dimension(Math.round(72 * 8.5f), Math.round(72 * 11))),
            new NameValuePair("A4", new Dimension(Math.round((72 / 2.54f) * 21.0f), Math.round((72 / 2.54f) * 29.7f)))
    });

    JCheckBox landscapeBox = new JCheckBox("Landscape");

    JCheckBox stretchBox = new JCheckBox("Stretch to Page");

    JButton printButton = new JButton("Print!");

    PrintPreviewBean previewBean = new PrintPreviewBean();


    public PrintPreviewFrame() {
        super("Calendar Print Preview - example");
        MigUtil.checkComponentVersion(600);

        toolBar.add(flowLayoutBox);

        toolBar.add(Box.createHorizontalStrut(7));

        toolBar.add(pagesXBox);
        toolBar.add(pagesXSpinner);

        toolBar.add(Box.createHorizontalStrut(7));

        toolBar.add(pagesYBox);
        toolBar.add(pagesYSpinner);

        toolBar.add(Box.createHorizontalStrut(7));

        toolBar.add(aspectRatioBox);
        toolBar.add(aspectRatioSpinner);

        toolBar.add(Box.createHorizontalStrut(7));

        toolBar.add(marginLabel);
        toolBar.add(marginSpinner);

        toolBar.add(Box.createHorizontalStrut(7));

        toolBar.add(pageLabel);
        toolBar.add(pageCombo);

        toolBar.add(Box.createHorizontalStrut(7));

        toolBar.add(landscapeBox);
        toolBar.add(stretchBox);

        toolBar.add(Box.createHorizontalStrut(7));

        toolBar.add(printButton);

        pagesXSpinner.addChangeListener(this);
        pagesYSpinner.addChangeListener(this);
        aspectRatioSpinner.addChangeListener(this);
        marginSpinner.addChangeListener(this);

        pageCombo.addActionListener(this);

        pagesXBox.addActionListener(this);
        pagesYBox.addActionListener(this);
        aspectRatioBox.addActionListener(this);

        landscapeBox.addActionListener(this);
        stretchBox.addActionListener(this);

        flowLayoutBox.addActionListener(this);

        printButton.addActionListener(this);

        contentPane.add(toolBar, BorderLayout.NORTH);
        contentPane.add(previewBean, BorderLayout.CENTER);

        setContentPane(contentPane);

        // Runs once so the enabled states, specification and page format are set before the frame
        // is first shown.
        refreshPreview();
    }

    private void refreshPreview() {

        // Flow layout disables both page count checkboxes, and each count spinner is enabled only
        // while its checkbox is selected and flow layout is off.
        pagesXBox.setEnabled(flowLayoutBox.isSelected() == false);
        pagesXSpinner.setEnabled(pagesXBox.isSelected() && flowLayoutBox.isSelected() == false);
        pagesYBox.setEnabled(flowLayoutBox.isSelected() == false);
        pagesYSpinner.setEnabled(pagesYBox.isSelected() && flowLayoutBox.isSelected() == false);
        aspectRatioSpinner.setEnabled(aspectRatioBox.isSelected());

        PrintSpecification ps = new PrintSpecification();
        // An unselected checkbox passes null, leaving that page count unset.
        ps.setPageCountX(pagesXBox.isSelected() ? (Integer) pagesXSpinner.getValue() : null );
        ps.setPageCountY(pagesYBox.isSelected() ? (Integer) pagesYSpinner.getValue() : null );
        ps.setPrintableAspectRatio(aspectRatioBox.isSelected() ? (Double) aspectRatioSpinner.getValue() : null );
        ps.setStretchToFit(stretchBox.isSelected());

        int margin = (Integer) marginSpinner.getValue();
        AbsRect marginRect = new AbsRect(new Insets(margin, margin, margin, margin));

        PageFormat pf = new PageFormat();
        Paper pa = new Paper();
        Dimension dim = (Dimension) ((NameValuePair) pageCombo.getSelectedItem()).getValue();
        // The paper always keeps the portrait size of the chosen page; landscape is applied by the
        // PageFormat orientation below.
        pa.setSize(dim.width, dim.height);

        // For example a 36-point margin on Letter, 612 by 792, gives an imageable area at 36,36 of
        // 540 by 720.
        Rectangle rect = marginRect.getRect(new Rectangle(0, 0, dim.width, dim.height));

        pa.setImageableArea(rect.x, rect.y, rect.width, rect.height);
        pf.setPaper(pa);
        pf.setOrientation(landscapeBox.isSelected() ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);

        // Before a container is set the specification is not stored anywhere; setPreviewContainer
        // calls this method again so the new container receives it.
        if (previewBean.getDateAreaContainer() != null) {
            previewBean.getDateAreaContainer().setPrintSpecification(ps);
        }
        previewBean.setFlowPages(flowLayoutBox.isSelected());
        previewBean.setPageFormat(pf);

        contentPane.revalidate();
        contentPane.repaint();
    }

    private void printDocument() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // Printing uses the bean's page format, so the printed pages match the preview.
        job.setPrintable(previewBean.getDateAreaContainer(), previewBean.getPageFormat());
        // When the user cancels the print dialog nothing is printed.
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, e.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        refreshPreview();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the print button prints; every other checkbox or combo action refreshes the
        // preview.
        if (e.getSource() == printButton) {
            printDocument();
        } else {
            refreshPreview();
        }
    }

    public DateAreaContainer getPreviewContainer() {
        return previewBean.getDateAreaContainer();
    }

    public void setPreviewContainer(DateAreaContainer container) {
        // The refresh that follows applies the current toolbar settings to the newly set
        // container.
        previewBean.setDateAreaContainer(container);
        refreshPreview();
    }

}
