/*
 * Horizontal scrollbar with a fixed preferred size of 250×20.
 */
package kinematics;

import java.awt.Dimension;
import java.awt.Scrollbar;

class mybar extends Scrollbar{
    public Dimension getPreferredSize(){
	return new Dimension(250,20);
    }

    public mybar(int init , int range){
	// Visible amount is 10 and maximum is range+10, so the value runs from 0 to range.
	super(Scrollbar.HORIZONTAL,init,10,0,range+10);
    }
}
