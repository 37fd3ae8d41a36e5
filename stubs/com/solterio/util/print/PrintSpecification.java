// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.print;

/** How a container is laid out over pages: page counts (null: worked out), aspect ratio of the printed image (null: as shown), stretch to fill. */
public class PrintSpecification
{
	private Integer pageCountX, pageCountY;
	private Double printableAspectRatio;
	private boolean stretchToFit;

	public Integer getPageCountX()
	{
		return pageCountX;
	}

	public void setPageCountX(Integer n)
	{
		pageCountX = n;
	}

	public Integer getPageCountY()
	{
		return pageCountY;
	}

	public void setPageCountY(Integer n)
	{
		pageCountY = n;
	}

	public Double getPrintableAspectRatio()
	{
		return printableAspectRatio;
	}

	public void setPrintableAspectRatio(Double ratio)
	{
		printableAspectRatio = ratio;
	}

	public boolean isStretchToFit()
	{
		return stretchToFit;
	}

	public void setStretchToFit(boolean b)
	{
		stretchToFit = b;
	}
}
