/*
 * Right-aligned label in 14-point Times New Roman with a fixed 90×29 preferred size.
 */
package kinematics;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;

class mylabel extends Label{
    static final Font fnt = new Font("Times New Roman",Font.PLAIN, 14);
    public Dimension getPreferredSize(){
	return new Dimension(90,29);
    }
    mylabel(String a){
	super(a,Label.RIGHT);
	setFont(fnt);
    }
}
