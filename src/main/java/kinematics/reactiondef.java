/*
 * Window for choosing the reaction: the target, the first outgoing particle, and the two decay
 * products of X. It creates the four Choice menus and stores them directly in the kinejava
 * object's fields. It then lays them out in a four-row grid together with kinejava's two existing
 * varbar controls, vb_submass and vb_thetadecay. The kinejava object is registered as item,
 * adjustment and action listener on all of these controls, so each change is handled there.
 */
package kinematics;

import java.awt.Choice;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class reactiondef extends Frame {
    kinejava kj;

    reactiondef(kinejava kjj){
	super("Reaction Definition");
	setFont(new Font("Times New Roman",Font.PLAIN, 14));
	kj = kjj;
	setLayout(new GridLayout(4,1));
	// These Choice fields stay unset in kj until this constructor runs.
	kj.chtarget = new Choice();
	kj.chtarget.addItem("Proton");
	kj.chtarget.addItem("Deuteron");
	kj.chtarget.addItem("3He");
	kj.chtarget.addItem("4He");
	kj.chtarget.addItem("12C");
	kj.chtarget.addItem("16O");

	kj.chmass1 = new Choice();
	// Items 0–15 follow the order of Particle.list.
	kj.chmass1.addItem("Photon");
	kj.chmass1.addItem("Pion+");
	kj.chmass1.addItem("Pion0");
	kj.chmass1.addItem("Pion-");
	kj.chmass1.addItem("Proton");
	kj.chmass1.addItem("Neutron");
	kj.chmass1.addItem("Deuteron");
	kj.chmass1.addItem("3He");
	kj.chmass1.addItem("4He");
	kj.chmass1.addItem("10Be");
	kj.chmass1.addItem("11B");
	kj.chmass1.addItem("11C");
	kj.chmass1.addItem("12C");
	kj.chmass1.addItem("14C");
	kj.chmass1.addItem("15O");
	kj.chmass1.addItem("16O");

	kj.chmass2 = new Choice();
	kj.chmass2.addItem("Photon");
	kj.chmass2.addItem("Pion+");
	kj.chmass2.addItem("Pion0");
	kj.chmass2.addItem("Pion-");
	kj.chmass2.addItem("Proton");
	kj.chmass2.addItem("Neutron");
	kj.chmass2.addItem("Deuteron");
	// After the first seven shared entries, this menu offers the negative leptons and chmass3
	// offers the positive ones.
	kj.chmass2.addItem("e-");
	kj.chmass2.addItem("mu-");

	kj.chmass3 = new Choice();
	kj.chmass3.addItem("Photon");
	kj.chmass3.addItem("Pion+");
	kj.chmass3.addItem("Pion0");
	kj.chmass3.addItem("Pion-");
	kj.chmass3.addItem("Proton");
	kj.chmass3.addItem("Neutron");
	kj.chmass3.addItem("Deuteron");

	kj.chmass3.addItem("e+");
	kj.chmass3.addItem("mu+");

	Panel pn = new Panel();
	pn.add(new Label("gamma* + "));
	pn.add(kj.chtarget);
	pn.add(new Label(" -> "));
	pn.add(kj.chmass1);
	pn.add(new Label(" + X"));

	Panel pn1 = new Panel();
	pn1.add(new Label("Decay:  X -> "));
	pn1.add(kj.chmass2);
	pn1.add(new Label(" + "));
	pn1.add(kj.chmass3);

	add(pn); 
	add(pn1);

	// vb_submass and vb_thetadecay must already exist in kj, because they are added to the window
	// here.
	add(kj.vb_submass);
	add(kj.vb_thetadecay);

	kj.chtarget.addItemListener(kj);
	kj.chmass1.addItemListener(kj);
	kj.chmass2.addItemListener(kj);
	kj.chmass3.addItemListener(kj);

	// Both the scrollbar and the text field report to kj, so a change through either one reaches
	// the same handler.
	kj.vb_submass.sb.addAdjustmentListener(kj);
	kj.vb_thetadecay.sb.addAdjustmentListener(kj);

	kj.vb_submass.tf.addActionListener(kj);
	kj.vb_thetadecay.tf.addActionListener(kj);

	// Sizes the frame to fit its four rows.
	pack();
    }
}
