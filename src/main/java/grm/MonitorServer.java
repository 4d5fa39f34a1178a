/*
 * Background thread that checks the shared job list's signal every ten seconds and, once it reads
 * SIG_SERVER_DOWN, shows a modal warning over GrmApplet.f and then calls GrmApplet.myExit.
 */
package grm;

import com.quadefen.raidclass.job.waitJobList;

import javax.swing.JOptionPane;

// class used to monitor server status
public class MonitorServer extends Thread{
    waitJobList jobs;
    public MonitorServer(waitJobList jobs)
    {
        this.jobs = jobs;
    }

    public void run()
    {
        while(true) {
            // An interrupt only cuts the current wait short; the loop keeps polling.
            try{ Thread.sleep(10000); }catch(InterruptedException e){}
            if(jobs.signal == waitJobList.SIG_SERVER_DOWN) {
                JOptionPane.showMessageDialog(GrmApplet.f, 
                                            "Server is down\n" + 
				    			            "Network is broken, and GUI will be terminated.\n"+
				    			            "Please restart GUI when controller gets ready", 
                                            "Warning", 
                                            JOptionPane.WARNING_MESSAGE);
                GrmApplet.myExit();
            }
        }
    }
}
