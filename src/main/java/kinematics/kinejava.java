package kinematics;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Main window: e + target -> e' + mass1 + X, X -> mass2 + mass3. Energies in MeV, the
 * electrons taken as massless. Receives the events of all input rows and choices.
 */
public class kinejava extends Frame implements ItemListener, AdjustmentListener, ActionListener{
    Choice chtarget, chmass1, chmass2, chmass3;
    varbar vb_ebeam, vb_eprime, vb_theta, vb_thetacm, vb_submass, vb_thetadecay;
    varbar[] vb;
    reactiondef rd;
    Button bps = new Button("PostScript to standard output");
    TextArea ta = new TextArea("",12,46,TextArea.SCROLLBARS_NONE);
    // e, e', q, mass1, X, mass2, mass3; null for a particle that is not shown
    Fourvector[] fv = new Fourvector[7];
    String[] nm = new String[7];
    static final Color[] col = {Color.blue, new Color(0,150,200), Color.red, new Color(0,150,0),
				Color.magenta, Color.orange, new Color(120,60,0)};
    // Particle.list indices of the chtarget, chmass2 and chmass3 items
    static final int[] tgt = {4,6,7,8,12,15};
    static final int[] m2 = {0,1,2,3,4,5,6,17,19};
    static final int[] m3 = {0,1,2,3,4,5,6,16,18};

    Canvas cv = new Canvas(){
	public Dimension getPreferredSize(){
	    return new Dimension(400,400);
	}
	public void paint(Graphics g){
	    g.translate(getWidth()/2,getHeight()/2);
	    diagram(g,Math.min(getWidth(),getHeight())/2-20);
	}
    };

    kinejava(){
	super("Kinematics: e + target -> e' + mass1 + X");
	vb_ebeam = new varbar("E beam",1000,10000,"MeV");
	vb_eprime = new varbar("E'",600,10000,"MeV");
	vb_theta = new varbar("theta e",30,180,"deg");
	vb_thetacm = new varbar("theta cm",45,360,"deg");
	vb_submass = new varbar("M(X)",938,20000,"MeV");
	vb_thetadecay = new varbar("theta X",30,360,"deg");
	vb = new varbar[]{vb_ebeam,vb_eprime,vb_theta,vb_thetacm,vb_submass,vb_thetadecay};
	Panel pn = new Panel(new GridLayout(4,1));
	for(int i=0;i<4;i++){
	    pn.add(vb[i]);
	    vb[i].sb.addAdjustmentListener(this);
	    vb[i].tf.addActionListener(this);
	}
	Panel pb = new Panel();
	pb.add(bps);
	bps.addActionListener(this);
	ta.setEditable(false);
	ta.setFont(new Font("Monospaced",Font.PLAIN,12));
	add(pn,BorderLayout.NORTH);
	add(cv,BorderLayout.CENTER);
	add(ta,BorderLayout.EAST);
	add(pb,BorderLayout.SOUTH);
	rd = new reactiondef(this);
	addWindowListener(new WindowAdapter(){
	    public void windowClosing(WindowEvent e){
		System.exit(0);
	    }
	});
	pack();
	setVisible(true);
	rd.setLocation(getX()+getWidth(),getY());
	rd.setVisible(true);
	compute();
    }

    public static void main(String[] args){
	new kinejava();
    }

    public void itemStateChanged(ItemEvent e){
	compute();
    }

    public void adjustmentValueChanged(AdjustmentEvent e){
	for(varbar v : vb) if(e.getSource()==v.sb) v.tf.setText(""+v.sb.getValue());
	compute();
    }

    public void actionPerformed(ActionEvent e){
	if(e.getSource()==bps){
	    ps();
	    return;
	}
	for(varbar v : vb) if(e.getSource()==v.tf){
	    // A field that is not a number is reported by compute
	    try{ v.sb.setValue((int)Math.round(v.getdouble())); }catch(NumberFormatException ex){}
	}
	compute();
    }

    /**
     * Two-body decay of P into masses a and b, a at angle th to P's direction in P's rest frame.
     * Returns both in the lab, or null when P is too light.
     */
    static Fourvector[] decay(Fourvector P, double a, double b, double th){
	double M = P.mass();
	if(!(M>0 && M>=a+b)) return null;
	double ps = Math.sqrt((M*M-(a+b)*(a+b))*(M*M-(a-b)*(a-b)))/(2*M);
	th += P.angle();
	return new Fourvector[]{new Fourvector(Math.sqrt(ps*ps+a*a),0,0,ps).rotatetheta(th).Lorentz(P),
				new Fourvector(Math.sqrt(ps*ps+b*b),0,0,-ps).rotatetheta(th).Lorentz(P)};
    }

    void compute(){
	fv = new Fourvector[7];
	double E, E1, th, thcm, mX, thd;
	try{
	    E = vb_ebeam.getdouble();
	    E1 = vb_eprime.getdouble();
	    th = Math.toRadians(vb_theta.getdouble());
	    thcm = Math.toRadians(vb_thetacm.getdouble());
	    mX = vb_submass.getdouble();
	    thd = Math.toRadians(vb_thetadecay.getdouble());
	}catch(NumberFormatException ex){
	    ta.setText("Not a number: "+ex.getMessage());
	    cv.repaint();
	    return;
	}
	Particle t = Particle.list[tgt[chtarget.getSelectedIndex()]];
	Particle p1 = Particle.list[chmass1.getSelectedIndex()];
	Particle p2 = Particle.list[m2[chmass2.getSelectedIndex()]];
	Particle p3 = Particle.list[m3[chmass3.getSelectedIndex()]];
	nm = new String[]{"e-","e-'","gamma*",p1.label,"X",p2.label,p3.label};
	fv[0] = new Fourvector(E,0,0,E);
	fv[1] = new Fourvector(E1,0,0,E1).rotatetheta(th);
	fv[2] = fv[0].sub(fv[1]);
	Fourvector W = fv[2].add(new Fourvector(1000*t.mass,0,0,0));
	String s = String.format("Q2 = %.1f MeV^2\n",-fv[2].masssquare());
	if(W.masssquare()>=0) s += String.format("W = %.1f MeV\n",W.mass());
	Fourvector[] d = decay(W,1000*p1.mass,mX,thcm);
	if(d==null) s += "Below threshold: W < m1 + mX\n";
	else{
	    fv[3] = d[0];
	    fv[4] = d[1];
	    d = decay(fv[4],1000*p2.mass,1000*p3.mass,thd);
	    if(d==null) s += "X cannot decay: mX < m2 + m3\n";
	    else{
		fv[5] = d[0];
		fv[6] = d[1];
	    }
	}
	s += "name        p [MeV]    E [MeV]  angle [deg]\n";
	for(int i=0;i<7;i++) if(fv[i]!=null)
	    s += String.format("%-8s %10.2f %10.2f %10.2f\n",nm[i],fv[i].p.abs(),fv[i].E,Math.toDegrees(fv[i].angle()));
	ta.setText(s);
	cv.repaint();
    }

    /**
     * Draws the shown particles as arrows on g, or writes them as PostScript when g is null. The
     * beam arrow is r long and ends at the origin; mass2 and mass3 start at the tip of X.
     */
    void diagram(Graphics g, double r){
	if(fv[0]==null || fv[0].E<=0) return;
	double sc = r/fv[0].p.abs();
	for(int i=0;i<7;i++){
	    if(fv[i]==null || fv[i].p.abs()<=0) continue;
	    Fourvector o = i==0 ? new Fourvector(0,fv[0].p.mult(-1)) : i>4 ? fv[4] : new Fourvector(0,0,0,0);
	    if(g==null){
		System.out.println(col[i].getRed()/255f+" "+col[i].getGreen()/255f+" "+col[i].getBlue()/255f+" setrgbcolor");
		fv[i].print(o,sc,nm[i]);
	    }else{
		g.setColor(col[i]);
		fv[i].draw(g,o,sc,nm[i]);
	    }
	}
    }

    // Writes the diagram as shown as one PostScript page to standard output, 8 cm to the beam
    void ps(){
	System.out.println("%!PS\n/n {newpath} def /m {moveto} def /l {lineto} def /s {stroke} def");
	System.out.println("297.6 421 translate 28.35 dup scale 0.03 setlinewidth");
	System.out.println("/Times-Roman findfont 0.4 scalefont setfont");
	diagram(null,8);
	System.out.println("showpage");
    }
}
