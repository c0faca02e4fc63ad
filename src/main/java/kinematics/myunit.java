/*
 * Left-aligned label for unit text, in 14-point Times New Roman with a fixed 60×29 preferred size.
 */
package kinematics;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;

class myunit extends Label{
    static final Font fnt = new Font("Times New Roman",Font.PLAIN, 14);
    public Dimension getPreferredSize(){
	return new Dimension(60,29);
    }    
    myunit(String a){
	super(a,Label.LEFT);
	setFont(fnt);
    }
}
