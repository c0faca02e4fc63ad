/*
 * A three-component momentum vector with dot product, length, sums and differences, each returning
 * a new Momentum. It also gives a signed angle between two vectors and two atan2-based direction
 * angles.
 */
package kinematics;

class Momentum{
    double p[]=new double[3];
    Momentum(double x, double y, double z){
	p[0]=x ; p[1]=y; p[2]=z;
    }
    Momentum(){
	p[0]=p[1]=p[2]=0;
    }
    Momentum mult(double a){
	return new Momentum(p[0]*a,p[1]*a,p[2]*a);
    }
    double skp(Momentum a){
	return p[0]*a.p[0]+p[1]*a.p[1]+p[2]*a.p[2];
    }
    double abs(){
	return Math.sqrt(skp(this));
    }
    Momentum add(Momentum a){
	return new Momentum(p[0]+a.p[0],p[1]+a.p[1],p[2]+a.p[2]);
    }
    Momentum sub(Momentum a){
	return new Momentum(p[0]-a.p[0],p[1]-a.p[1],p[2]-a.p[2]);
    }


    
    double angle(Momentum a){
	if(abs()<=0. || a.abs()<=0.) return 0.;
	int sign=1;
	// The sign comes from the component-0 part of the cross product; a zero value gives -1.
	if(p[1]*a.p[2]-p[2]*a.p[1] <= 0 ) sign=-1;
	return sign*Math.acos(skp(a)/abs()/a.abs());
    }

    double oopTh(){
	// Angle in the component 1–2 plane, measured from axis 2 toward axis 1.
	return Math.atan2(p[1],p[2]);
    }
    double oopPh(){
	return Math.atan2(p[0],Math.sqrt(p[1]*p[1]+p[2]*p[2]));
    }

}
