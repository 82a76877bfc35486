package com.prirara.arfloterias;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public LabelWrapper _linfo2 = null;
	public boolean isLoaded = false;
	public preferencesdialog preferencesDialog = null;
	public b4xdialog dialog = null;
	public alarmloterias alarmLoterias = null;

	// Back key: the preferences dialog handles it first; otherwise the main dialog is cancelled.
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						continue;
					case 1:
						state = 6;
						// When the preferences dialog takes the back key, the result is false and
						// the main dialog stays open.
						if (parent.preferencesDialog._backkeypressed()) {
							state = 3;
							continue;
						}
						continue;
					case 3:
						state = 6;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 6:
						state = -1;
						parent.dialog._close(DialogResponse.CANCEL);
						Common.ReturnFromResumableSub(this, true);
						return;
				}
			}
		}
	}

	// Animates the status label with the latest log entry while the alarm service is running.
	public static class ResumableSub_AtualizacaoStatusLog extends BA.ResumableSub {
		public ResumableSub_AtualizacaoStatusLog(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		String _l = "";
		String _texto = "";
		int _itexto = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							state = 1;
							continue;
						case 1:
							state = 6;
							// Only one update loop runs at a time; a second call returns at once
							// while the flag is set.
							if (parent.isLoaded) {
								state = 3;
								continue;
							}
							continue;
						case 3:
							state = 6;
							return;
						case 6:
							state = 7;
							parent.isLoaded = true;
							_l = "";
							_texto = "";
							_itexto = 0;
							continue;
						case 7:
							state = 30;
							if (alarmloterias.processRunning) {
								state = 9;
								continue;
							}
							continue;
						case 9:
							state = 10;
							_itexto = _itexto+1;
							continue;
						case 10:
							state = 15;
							// The counter cycles 1 to 6: step 1 resets the text, steps 2 to 6 add
							// one dot each, so the longest form is "Atualizando.....".
							if (_itexto > 6) {
								state = 12;
								continue;
							}
							continue;
						case 12:
							state = 15;
							_itexto = 1;
							continue;
						case 15:
							state = 16;
							continue;
						case 16:
							state = 23;
							if (_itexto==1) {
								state = 18;
								continue;
							}
							else
								state = 20;
							continue;
						case 18:
							state = 23;
							_texto = "Atualizando";
							continue;
						case 20:
							state = 23;
							_texto = _texto+".";
							continue;
						case 23:
							state = 24;
							continue;
						case 24:
							state = 29;
							catchState = 28;
							state = 26;
							if (true) break;
						case 26:
							state = 29;
							catchState = 28;
							// An empty log makes the index -1 and the Get throws; the catch then
							// shows "Em processo".
							_l = BA.ObjectToString(alarmloterias.logList.Get(alarmloterias.logList.getSize()-1));
							// Keeps the text after the first "|"; with no "|" indexOf gives -1 and
							// the whole entry is kept.
							_l = _l.substring(_l.indexOf("|")+1);
							if (true) break;
						case 28:
							state = 29;
							catchState = 0;
							_l = "Em processo";
							if (true) break;

						case 29:
							state = 7;
							catchState = 0;
							parent._linfo2.setText(BA.ObjectToCharSequence(_texto+"\n"+_l));
							// Updates every 350 ms; on resume the loop re-checks processRunning
							// before the next update.
							Common.Sleep(ba, this, 350);
							state = 31;
							return;
						case 30:
							state = -1;
							// Cleared when the service stops, so a later call can start the loop
							// again.
							parent.isLoaded = false;
							continue;
						case 31:
							state = 7;
							continue;

					}
				} catch (Exception e) {
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}


}
