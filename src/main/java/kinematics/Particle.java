/*
 * Fixed table of particle masses, labels and charges. Masses appear to be in GeV (proton 0.938)
 * and charges in units of the elementary charge.
 */
package kinematics;

class Particle{
    double mass;
    String label;
    int charge;
    Particle(double a, String b, int c){
	mass=a; label=b; charge=c;
    }
    /**
     * Entries 0–15 follow the same order as the chmass1 choice built in reactiondef. The lepton
     * entries e+ (16), e- (17), mu+ (18) and mu- (19) are at the end.
     */
    static final Particle [] list = {
      new Particle(0 , "gamma", 0),
      new Particle(0.13956995 , "Pi+", 1),
      new Particle(0.1349764 , "Pi0", 0),
      new Particle(0.13956995 , "Pi-", -1),
      new Particle(0.938272310 , "p" , 1),
      new Particle(0.93956563 , "n" , 0),
      new Particle(1.87561339 , "d" , 1),
      new Particle(2.808392 , "3He" , 2),
      new Particle(3.727380 , "4He" , 2),
      new Particle(9.325506 , "10Be" , 4),
      new Particle(10.252551 , "11B" , 5),
      new Particle(10.254022 , "11C" , 6),
      new Particle(11.174866 , "12C" , 6),
      new Particle(13.040874 , "14C" , 6),
      new Particle(13.971182 , "15O" , 8),
      new Particle(14.895084 , "16O" , 8),
      new Particle(0.0005109989 , "e+" , 1),
      new Particle(0.0005109989 , "e-" , -1),
      new Particle(0.105658357 , "mu+" , 1),
      new Particle(0.105658357 , "mu-" , -1)
    };

}
