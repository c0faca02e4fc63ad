/*
 * Four-momentum arithmetic and drawing for the kinematics display: a Fourvector pairs an energy E
 * with a three-component Momentum and combines them with the (+,-,-,-) metric. Sums, differences,
 * rotations and boosts all return new objects and leave their inputs unchanged. Angles are taken
 * from the momentum part through Momentum.angle. The same arrow, with its tip barbs, is drawn from
 * momentum components 1 and 2, either on an AWT Graphics or as PostScript text.
 */
package kinematics;

import java.awt.Color;
import java.awt.Graphics;

class Fourvector{
    Momentum p;
    double E;
    Fourvector(double energy , Momentum p1){
	p=p1;
	E = energy;
    }
    Fourvector(double energy , double x , double y , double z){
	p = new Momentum(x,y,z);
	E = energy;
    }
    Fourvector add(Fourvector a){
	return new Fourvector(E+a.E,p.add(a.p));
    }

    Fourvector sub(Fourvector a){
	return new Fourvector(E-a.E,p.sub(a.p));
    }

    /**
     * Minkowski product E*a.E minus the 3-vector dot product, so masssquare gives E² − |p|².
     */
    double mult(Fourvector a){
	return E*a.E-p.skp(a.p);
    }

    double masssquare(){
	return mult(this);
    }
    double mass(){
	// Math.sqrt returns NaN when masssquare is negative.
	return Math.sqrt(masssquare());
    }
    double angle(){
	return p.angle(new Momentum(0,0,1));
    }
    double angle(Fourvector a){
	return p.angle(a.p);
    }
    /**
     * Rotates the momentum about the component-0 axis by th radians; for th = π/2, (y,z) = (0,1)
     * becomes (1,0). E is kept.
     */
    Fourvector rotatetheta(double th){
	return new Fourvector(E,new Momentum(p.p[0],p.p[1]*Math.cos(th)+p.p[2]*Math.sin(th),
					     p.p[2]*Math.cos(th)-p.p[1]*Math.sin(th)));
    }
    // Boosts this vector by the velocity of a
    Fourvector Lorentz(Fourvector a){
	if(a.p.abs()<=0.){
	    return this;
	}
	// beta is a's velocity p/E; for E=5, |p|=3 this gives |beta|=0.6 and gamma=1.25.
	Momentum beta = a.p.mult(1/a.E);
	double absbeta = beta.abs();
	if(absbeta>=1.){
	    return a;
	}
	double gamma = 1/Math.sqrt(1.-absbeta*absbeta);
	// Uses the standard boost E' = γ(E + p·β) and p' = p + β·γ(E + γ/(1+γ) p·β).
	return new Fourvector(gamma*(E+p.skp(beta)),
			      p.add(beta.mult(gamma*(E+gamma/(1+gamma)*p.skp(beta)))));
    }

    void draw(Graphics g, Fourvector org, double scale, String label){
	int x0,y0,x1,y1;
	double absp = p.abs();
	int size = 7;
	// Also skips a negative scale and a NaN length.
	if(absp>=0. && scale>=0.){
	    absp *= scale;
	    x0 = (int)(scale*org.p.p[1]); 
	    // Screen y grows downward, so momentum component 2 is negated to point up.
	    y0 = -(int)(scale*org.p.p[2]);

	    x1 = x0 + (int)(scale*p.p[1]);
	    y1 = y0 - (int)(scale*p.p[2]);

	    // Barbs are the reversed arrow rotated to either side and scaled to length size. Arrow
	    // (0,0)→(100,0): xb1=-7, yb1=-3 and xb2=-7, yb2=3, so the barb ends are (93,-3) and
	    // (93,3).
	    int xb1 = (int)((-x1+x0+y1/2-y0/2)/absp*size);
	    int yb1 = (int)((-x1/2+x0/2-y1+y0)/absp*size);

	    int xb2 = (int)((-x1+x0-y1/2+y0/2)/absp*size);
	    int yb2 = (int)((+x1/2-x0/2-y1+y0)/absp*size);

	    g.drawLine(x0,y0,x1,y1);
	    g.drawLine(x1,y1,x1+xb2,y1+yb2);
	    g.drawLine(x1,y1,x1+xb1,y1+yb1);
	    
	    // The line keeps the caller's colour; only the label is black, and g stays black
	    // afterwards.
	    g.setColor(Color.black);
	    g.drawString(label,x1,y1);
	}
    }

    // Writes the arrow as PostScript commands to standard output
    void print(Fourvector org, double scale, String label){
	double x0,y0,x1,y1;
	double absp = p.abs();
	double size = 0.2;
	absp *= scale;
	x0 = scale * org.p.p[1];
	y0 = - scale * org.p.p[2];

	x1 = x0 + scale * p.p[1];
	y1 = y0 - scale * p.p[2];

	// Same barb geometry as draw, with size 0.2, filled as a triangle. A zero-length arrow has
	// no direction, so its barbs shrink to its tip.
	double f = absp>0. ? size/absp : 0.;
	double xb1 = x1+(-x1+x0+y1/2-y0/2)*f;
	double yb1 = y1+(-x1/2+x0/2-y1+y0)*f;

	double xb2 = x1+(-x1+x0-y1/2+y0/2)*f;
	double yb2 = y1+(+x1/2-x0/2-y1+y0)*f;

	// Output y is negated again, so PostScript y points up. The label is placed in parentheses as
	// a PostScript string.
	System.out.println("n "+x0+" "+(-y0)+" m "+x1+" "+(-y1)+" l s");
	System.out.println("n "+x1+" "+(-y1)+" m "+xb1+" "+(-yb1)+" l ");
	System.out.println(xb2+" "+(-yb2)+" l closepath fill ");
	System.out.println("0 setgray n "+x1+" "+(-y1)+" m ("+label+") show");
    }

}
