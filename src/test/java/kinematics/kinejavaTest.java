/*
 * Each test builds the real window, drives it with synthetic events sent to its scrollbars, text
 * fields, choices and button, and checks the four-vectors in fv, the text area or the printed
 * PostScript. Every test starts from the constructor's defaults and disposes both windows
 * afterwards. The helpers change a component's state before dispatching its event, because the
 * handlers read the bar's value and the choice's index rather than the event. stdout swaps
 * System.out so that ps output can be checked.
 */
package kinematics;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs kinejava as main starts it, with events sent to its bars, fields and choices the way a
 * user's reach them. Needs a display (Xvfb).
 */
class kinejavaTest{
    kinejava kj;

    @BeforeEach
    void start(){
	kj = new kinejava();
    }

    @AfterEach
    void close(){
	// rd is a second window that the constructor shows, so it has to be disposed along with kj.
	kj.rd.dispose();
	kj.dispose();
    }

    void move(varbar v, int x){
	// adjustmentValueChanged copies sb.getValue() into the field, so the bar must already hold x
	// when the event arrives.
	v.sb.setValue(x);
	v.sb.dispatchEvent(new AdjustmentEvent(v.sb,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,x));
    }

    void type(varbar v, String t){
	v.tf.setText(t);
	v.tf.dispatchEvent(new ActionEvent(v.tf,ActionEvent.ACTION_PERFORMED,t));
    }

    void choose(Choice c, int i){
	c.select(i);
	// select on its own fires no ItemEvent in AWT, so the event is dispatched by hand to reach
	// itemStateChanged.
	c.dispatchEvent(new ItemEvent(c,ItemEvent.ITEM_STATE_CHANGED,c.getItem(i),ItemEvent.SELECTED));
    }

    static void same(Fourvector a, Fourvector b){
	assertEquals(a.E,b.E,1e-6);
	for(int i=0;i<3;i++) assertEquals(a.p.p[i],b.p.p[i],1e-6);
    }

    @Test
    void startsWithBothWindowsAndResults(){
	assertTrue(kj.isShowing() && kj.rd.isShowing());
	assertTrue(kj.rd.getX()>=kj.getX()+kj.getWidth());
	for(varbar v : kj.vb) assertEquals(v.sb.getValue(),v.getdouble());
	for(Fourvector f : kj.fv) assertNotNull(f);
	// With the defaults, Q2 = 2·1000·600·(1−cos 30°) ≈ 160770 and W² = 938.27² + 2·938.27·400 −
	// 160770 ≈ 1470198, so W = 1212.5.
	assertTrue(kj.ta.getText().contains("W = 1212.5 MeV"));
    }

    @Test
    void barsAndFieldsSetTheInputs(){
	move(kj.vb_theta,40);
	assertEquals("40",kj.vb_theta.tf.getText());
	assertEquals(40,Math.toDegrees(kj.fv[1].angle()),1e-9);
	type(kj.vb_ebeam,"2000");
	assertEquals(2000,kj.vb_ebeam.sb.getValue());
	assertEquals(2000,kj.fv[0].E);
	type(kj.vb_submass,"abc");
	assertTrue(kj.ta.getText().startsWith("Not a number"));
	// compute replaces fv with a fresh empty array before parsing, so a failed parse leaves every
	// entry null.
	assertNull(kj.fv[0]);
    }

    @Test
    void choicesPickTheMasses(){
	choose(kj.chtarget,4);
	choose(kj.chmass1,4);
	type(kj.vb_submass,"10252");
	choose(kj.chmass2,7);
	choose(kj.chmass3,8);
	// Checks the first decay conserves four-momentum: mass1 plus X equals q plus the chosen target
	// at rest.
	same(kj.fv[3].add(kj.fv[4]),kj.fv[2].add(new Fourvector(11174.866,0,0,0)));
	assertEquals(938.27231,kj.fv[3].mass(),1e-6);
	assertEquals(0.5109989,kj.fv[5].mass(),1e-4);
	assertEquals(105.658357,kj.fv[6].mass(),1e-6);
	assertEquals("e-",kj.nm[5]);
	assertEquals("mu+",kj.nm[6]);
    }

    @Test
    void kinematicsConserveFourMomentum(){
	choose(kj.chmass1,4);
	choose(kj.chmass2,1);
	choose(kj.chmass3,3);
	type(kj.vb_ebeam,"2000");
	type(kj.vb_submass,"770");
	Fourvector[] f = kj.fv;
	// The default target is rebuilt here as its mass in MeV at rest, which is the same way compute
	// builds W.
	Fourvector W = f[2].add(new Fourvector(938.27231,0,0,0));
	same(f[3].add(f[4]),W);
	same(f[5].add(f[6]),f[4]);
	assertEquals(770,f[4].mass(),1e-6);
	assertEquals(139.56995,f[5].mass(),1e-6);
	// mass1 lies at the CM angle (45 deg) to q in W's rest frame
	Fourvector cm = f[3].Lorentz(new Fourvector(W.E,W.p.mult(-1)));
	assertEquals(45,Math.toDegrees(cm.angle()-f[2].angle()),1e-6);
	assertTrue(kj.ta.getText().contains("Pi-"));
    }

    @Test
    void thresholdAndNoDecayLeaveParticlesOut(){
	// M(X) = 20000 MeV exceeds W, so decay returns null and fv[3] and fv[4] stay empty.
	type(kj.vb_submass,"20000");
	assertTrue(kj.ta.getText().contains("Below threshold"));
	assertNull(kj.fv[3]);
	type(kj.vb_submass,"940");
	// With E' above the beam energy, the W line is printed only when W.masssquare() is not
	// negative, and decay rejects any mass that is not above zero.
	type(kj.vb_eprime,"9000");
	assertTrue(kj.ta.getText().contains("Below threshold"));
	assertFalse(kj.ta.getText().contains("NaN"));
	type(kj.vb_eprime,"600");
	choose(kj.chmass1,1);
	choose(kj.chmass2,4);
	choose(kj.chmass3,3);
	assertTrue(kj.ta.getText().contains("X cannot decay"));
	assertNotNull(kj.fv[4]);
	assertNull(kj.fv[5]);
	assertFalse(kj.ta.getText().contains("NaN"));
    }

    @Test
    void diagramDrawsEachParticleInItsColour(){
	BufferedImage im = new BufferedImage(kj.cv.getWidth(),kj.cv.getHeight(),BufferedImage.TYPE_INT_RGB);
	kj.cv.paint(im.getGraphics());
	for(int i=0;i<7;i++){
	    int n = 0;
	    for(int x=0;x<im.getWidth();x++) for(int y=0;y<im.getHeight();y++)
		if(im.getRGB(x,y)==kinejava.col[i].getRGB()) n++;
	    // The message names the particle whose colour covers too few pixels.
	    assertTrue(n>20,kj.nm[i]);
	}
    }

    static String stdout(Runnable r){
	PrintStream out = System.out;
	ByteArrayOutputStream b = new ByteArrayOutputStream();
	// The stream autoflushes, and the finally block restores System.out even when r throws.
	System.setOut(new PrintStream(b,true));
	try{
	    r.run();
	}finally{
	    System.setOut(out);
	}
	return b.toString();
    }

    @Test
    void buttonWritesThePostScriptPage(){
	String ps = stdout(() -> kj.bps.dispatchEvent(new ActionEvent(kj.bps,ActionEvent.ACTION_PERFORMED,kj.bps.getLabel())));
	assertTrue(ps.startsWith("%!PS") && ps.trim().endsWith("showpage"));
	// Expects one filled arrowhead per particle, which makes seven with the defaults.
	assertEquals(7,ps.split("closepath fill").length-1);
	assertFalse(ps.contains("NaN"));
	// an arrow of zero length, at the zero origin
	ps = stdout(() -> new Fourvector(0,0,0,0).print(new Fourvector(0,0,0,0),1,"x"));
	assertTrue(ps.contains("(x) show") && !ps.contains("NaN"));
    }

    @Test
    void lorentzBoostAndAngleSign(){
	// |beta| = 0.6: a mass of 4 at rest goes to E = 5, p = 3
	Fourvector a = new Fourvector(5,0,3,0);
	same(new Fourvector(4,0,0,0).Lorentz(a),a);
	// 100 − 1 − 4 − 25 = 70, and a boost must leave the invariant mass square unchanged.
	assertEquals(70,new Fourvector(10,1,2,5).Lorentz(a).masssquare(),1e-9);
	Momentum z = new Momentum(0,0,1);
	assertEquals(Math.PI/2,new Momentum(0,1,0).angle(z),1e-12);
	// The angle is signed: negative y gives −π/2, and the vector opposite to z gives −π.
	assertEquals(-Math.PI/2,new Momentum(0,-1,0).angle(z),1e-12);
	assertEquals(-Math.PI,new Momentum(0,0,-1).angle(z),1e-12);
	assertEquals(0.3,new Fourvector(1,0,0,1).rotatetheta(0.3).angle(),1e-12);
    }
}
