/*
 * Turns a logical drive event's numeric code into a readable description, adds detail in
 * parentheses decoded from subCode and extCode, and puts the superclass's own text in front.
 * Operations that report when they start or stop share checkSubCode, three other event kinds each
 * have their own subCode decoder, and failure codes get no detail. Calling changeeventstr before
 * toString relabels descriptions that begin with "LD" so they begin with "LV".
 */
package com.quadefen.raidclass.event;

public class LogicalDriveEvent  extends RaidEvent { 
	int logicalDriveId;
	/**
	 * Stays false until changeeventstr sets it, and only toString reads it.
	 */
	boolean iflv = false;
	long stripsize;
	public LogicalDriveEvent(int logicalDriveId) 
	{
		super();
		
		this.logicalDriveId = logicalDriveId;
	}
	
	public LogicalDriveEvent(int logicalDriveId,long ss)
	{
		super();
		this.logicalDriveId = logicalDriveId;
		this.stripsize = ss;
	}
	
	public int getLogicalDriveId()
	{
		return logicalDriveId;
	}
	
	public String toString() {
		String des = "";
 		
		// Commenced/stopped codes get detail from checkSubCode, codes 66, 67 and 68 use their own
		// decoders, and any code not listed here is shown with its number, e.g. "Unknown
		// Events(99)".
		switch (code) {
			case 1:
				des += "Drive Failed";
				break;
			case 132:			
				des += "Rebuild Stopped";
				des += checkSubCode();
				break;
			case 131:			
				des += "Rebuild Commenced";
				des += checkSubCode();
				break;
			case 129:		
				des += "LD Init. Commenced";
				des += checkSubCode(); 
				break;
			
			case 130: 
				des += "LD Init. Stopped"; 
				des += checkSubCode(); 
				break;
			case 2: 
				des += "LD Init. Failed";
				
				break;
			
			case 3: 
				des += "LD Rebuild Failed";
				
				break;
			
			case 133:
				des += "Check/Regenerate Parity Commenced";
				des += checkSubCode(); 
				break;
			case 134:
				des += "Check/Regenerate Parity Stopped";
				des += checkSubCode(); 
				break;
			case 4:
				des += "LD Check Parity Failed";
				break;
			
			case 135:
				des += "LD Expand Commenced";
				des += checkSubCode(); 
				break;
			
			case 136:
				des += "LD Expand Stopped";
				des += checkSubCode(); 
				break;
			
			case 5:
				des += "LD Expand Failed";
				break;

			case 137:
				des += "LD Add Drive Commenced";
				des += checkSubCode(); 
				break;
				
			case 138:
				des += "LD Add Drive Stopped";
				des += checkSubCode(); 
				break;
			case 6:
				des += "LD Add Drive Failed";
				break;	
			
			case 161:
				des += "Clone Physical Drive Commenced";
				des += checkSubCode(); 
				break;
			case 162:
				des += "Clone Physical Drive Stopped";
				des += checkSubCode(); 
				break;
			case 17:
				des += "Drive Clone Failed";
				
				break;
									
			case 139:
				des += "LD Media Scan Commenced";
				des += checkSubCode(); 
				break;
			case 140:
				des += "LD Media Scan Stopped";
				des += checkSubCode(); 
				break;
			case 7:
				des += "LD Media Scan Failed";
				break;				
			
			case 225:
				des += "Media Scan Bad Block Recovered";
				
				break;
			
			case 65:
				des += "LD Table Event";
				break;
			case 66:
				des += "LD Bad Block Event"; 
				des += checkSubCode3();
				
				break;
				
			case 67:
				des += "Media Scan Bad Block Recovery Event"; 
				des += checkSubCode1();
				
				break;
			
			case 68:
				des += "Check/Regenerate Parity Event"; 
				des += checkSubCode2();
				
				break;						
			default:
				des += "Unknown Events(" +code+")"; 
				break;
		}
		// Only text that starts with "LD" changes, so "LD Expand Failed" becomes "LV Expand
		// Failed" while "Drive Failed" stays the same.
		if(iflv&&des.startsWith("LD"))
			des = "LV"+des.substring(2);
			
		des = super.toString()+des;
		
		return des;
	}

	/**
	 * Returns an empty string when subCode and extCode are both zero. Otherwise it opens a
	 * parenthesis, adding an init or expansion qualifier picked by extCode for codes 129/130 and
	 * 135/136, and then adds the status text picked by subCode. Example: code 130 with extCode 2
	 * and subCode 1 gives "(Off-line Init. Operation Complete Ok.)". A value not listed for either
	 * part adds nothing for that part.
	 */
	private String checkSubCode() {
		String ss = "";
		if(subCode==0&&extCode==0)
			return ss;
	
		// init events describe the kind of initialization
		if(code==129||code==130)
		{
			if(extCode==2)
				ss += "(Off-line Init. ";
			else if(extCode==3)
				ss += "(On-Line Init. ";
			else if(extCode==1)
				ss += "(Creation ";
			else if(extCode==0)
				ss += "(";			
		}
		// expand events describe the kind of expansion
		else if(code==135||code==136)
		{
			if(extCode==1)
				ss += "(On-line Expansion ";
			else if(extCode==2)
				ss += "(Off-line Expansion ";
			else if(extCode==0)
				ss += "(";
		}
		else
			ss += "(";
		
		// For stopped codes, subCode says whether the operation finished or was paused, and why.
		if(code==132||code==130||
				code==134||code==136||
				code==138||code==140||
				code==162)
		{
			if(subCode==1)
				ss += "Operation Complete Ok.)";
			else if(subCode==2)
				ss += "Operation Paused due to state change.)";
			else if(subCode==3)
				ss += "Operation paused by user command.)";
			else if(subCode==0)
				ss += ")";
		}
		else if(code==131||code==129||
				code==133||code==135||
				code==137||code==139||
				code==161)
		{
			// For commenced codes, subCode says whether the operation started new or continued.
			if(subCode==1)
				ss += "Operation Started.)";
			else if(subCode==2)
				ss += "Operation Continued.)";
			else if(subCode==0)
				ss += ")";
		}
						
		return ss;
	}
	
	/**
	 * subCode 1 or 2 picks the message, and any other value gives an empty string.
	 */
	private String checkSubCode1() {
		String ss = "";
		if(subCode==0)
			return ss;	
	
		if(subCode==1)
			ss += "(Bad Block Recovered Successfully.)";
		else if(subCode==2)
			ss += "(Bad Block Recovery Operation Failed.)";
			
		return ss;
	}
	
	/**
	 * Maps subCode 1 to 4 to parity or media outcomes, and any other value gives an empty string.
	 */
	private String checkSubCode2() {
		String ss = "";
		
		if(subCode==0)
			return ss;	
	
		if(subCode==1)
			ss += "(Inconsistent Data/Parity Encounered.)";
		
		else if(subCode==2)
			ss += "(Inconsistent Data/Parity Recovered.)";
		
		else if(subCode==3)
			ss += "(Media Error Encounered.)";
	
		else if(subCode==4)
			ss += "(Media Error Recovered.)";
			
		return ss;
	}
	 
	/**
	 * Only subCode 1 and 5 produce text.
	 */
	private String checkSubCode3() {
		String ss = "";
		if(subCode==0)
			return ss;
	
		if(subCode==1)
			ss += "(Block Marked Bad.)";
		else if(subCode==5)
			ss += "(Marked-Bad Block Recovered.)";
			
		return ss;
	}
	
	/**
	 * Affects only the text built by later toString calls.
	 */
	public void changeeventstr()
	{
		iflv = true;
	}
}
