/*
 * Panel that groups a scrollbar, a name label, an editable number field and a unit label. The text
 * field starts at init, and getdouble reads its value.
 */
package kinematics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;

class varbar extends Panel{
    Scrollbar sb;
    TextField tf;
    TextField unit;
    public Dimension getPreferredSize(){
	return new Dimension(600,40);
    }
    double getdouble(){
	// Throws NumberFormatException if the field text is not a number.
	return Double.parseDouble(tf.getText());
    }
    
    public varbar(String e, int init, int range, String un){
	Font fnt = new Font("Times New Roman",Font.PLAIN, 14);
	setBackground(new Color(128,128,128));
	setLayout(new FlowLayout());
	// range sets the highest value the scrollbar can reach.
	sb = new mybar(init,range);
	tf = new TextField(""+init,8);
	tf.setFont(fnt);
	tf.setEditable(true);
	add(sb);
	add(new mylabel(e));
	add(tf);
	add(new myunit(un));
    }
}
