// Stand-in for the RAID server, the device agent on the controller's host.
// java stubs/RaidAgent.java PORT waits on this machine for the program to connect, then turns each
// line of its standard input into a record (big-endian, as DataOutputStream writes):
//   cfg MODE INDEX TOTAL DIRTY   the controller's cache configuration (kind 1)
//   ld ID CODE SUB EXT           a logical-drive event stamped with the time now (kind 2)
// At the end of its input it closes the link: that is how the server goes down.

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class RaidAgent {
  // the record header of the stand-in's cache configuration
  static final int CFG_TYPE = 31;
  static final int CFG_VERSION = 1;

  public static void main(String[] args) throws Exception {
    ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getLoopbackAddress());
    Socket link = server.accept();
    DataOutputStream out = new DataOutputStream(link.getOutputStream());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while ((line = in.readLine()) != null) {
      String[] w = line.trim().split("\\s+");
      if (w[0].equals("cfg")) {
        out.writeByte(1);
        out.writeByte(CFG_TYPE);
        out.writeByte(CFG_VERSION);
        out.writeShort(0);
        out.writeInt(Integer.parseInt(w[1]));
        out.writeByte(Integer.parseInt(w[2]));
        out.write(new byte[3]);
        out.writeInt(Integer.parseInt(w[3]));
        out.writeInt(Integer.parseInt(w[4]));
      }
      else if (w[0].equals("ld")) {
        out.writeByte(2);
        for (int i = 1; i <= 4; i++)
          out.writeInt(Integer.parseInt(w[i]));
        out.writeInt((int) (System.currentTimeMillis() / 1000));
      }
      out.flush();
    }
    link.close();
    server.close();
  }
}
