package com.prirara.arfloterias;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example3.customlistview;

public class gerenciarjogos extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper mainView = null;
	public B4XViewWrapper.XUI xui = null;
	public customlistview _lista = null;
	public preoptimizedclv listView = null;
	public String selectedGame = "";
	public List games = null;
	public Map conferenceSettings = null;
	public preferencesdialog preferencesDialog = null;
	public b4xdialog dialog = null;
	public boolean closeRequested = false;
	public gcombs combinationGenerator = null;
	public geral geralModule = null;
	public starter starterModule = null;

	// Conferir resultados na tabela atual
	public static class ResumableSub_bConferir_Click extends BA.ResumableSub {
		int limit12;
		int limit15;
		int step12;
		int step15;
		List _options = null;
		int _i = 0;
		int _result = 0;
		gerenciarjogos parent;

		public ResumableSub_bConferir_Click(gerenciarjogos parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 6;
						if (parent.selectedGame.equals("")) {
							state = 3;
						}
						continue;
					case 3:
						state = 6;
						return;
					case 6:
						state = 7;
						parent.preferencesDialog._initialize(ba, parent.mainView, "Conferir resultados",
								Common.PerXToCurrent(80.0F, ba), Common.DipToCurrent(340));
						parent.preferencesDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(
								File.ReadString(File.getDirAssets(), "conferir.json"));
						_options = new List();
						_options.Initialize();
						_options.Add("Manual");
						_options.Add(1);
						_options.Add(5);
						_options.Add(10);
						_options.Add(25);
						_options.Add(50);
						continue;
					case 7:
						// De 100 em 100 até o último concurso (no máximo 1000)
						state = 10;
						step12 = 100;
						// Caps the 100-step range at 1000. With UC = 2700 this loop adds 100 to
						// 1000, and the next loop adds 1500, 2000 and 2500. When UC is below 100,
						// nothing is added here.
						limit12 = (int) Common.Min(starter.lotteryType.UC, 1000);
						_i = 100;
						state = 26;
						continue;
					case 9:
						state = 27;
						_options.Add(_i);
						continue;
					case 10:
						// De 500 em 500 a partir de 1500 até o último concurso
						state = 13;
						step15 = 500;
						limit15 = starter.lotteryType.UC;
						// Starts at 1500, so with UC below 1500 this loop adds nothing.
						_i = 1500;
						state = 28;
						continue;
					case 12:
						state = 29;
						_options.Add(_i);
						continue;
					case 13:
						state = 14;
						parent.preferencesDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3("concm", _options);
						parent.preferencesDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5("conci").Extra.Put("end",
								starter.lotteryType.UC);
						parent.preferencesDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5("concf").Extra.Put("end",
								starter.lotteryType.UC);
						parent.preferencesDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5("confqtd").Extra.Put("end",
								starter.lotteryType.QtdSorteio);
						continue;
					case 14:
						state = 17;
						// Defaults are filled only on first use. Later openings show whatever the
						// previous confirmation left in the map.
						if (parent.conferenceSettings.getSize() == 0) {
							state = 16;
						}
						continue;
					case 16:
						// Valores iniciais
						state = 17;
						parent.conferenceSettings.Put("concm", "Manual");
						parent.conferenceSettings.Put("conci", starter.lotteryType.UC);
						parent.conferenceSettings.Put("concf", starter.lotteryType.UC);
						parent.conferenceSettings.Put("confqtd", starter.lotteryType.AcertoMin);
						continue;
					case 17:
						state = 18;
						Common.WaitFor("complete", ba, this,
								parent.preferencesDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(parent.conferenceSettings,
										"Conferir", "Cancelar"));
						// The dialog result comes back through state 30, which reads it as an
						// Integer before it is tested against -1.
						state = 30;
						return;
					case 18:
						state = 25;
						// -1: resposta positiva
						if (_result == -1) {
							state = 20;
						}
						continue;
					case 20:
						state = 21;
						continue;
					case 21:
						state = 24;
						if (!parent.conferenceSettings.Get("concm").equals("Manual")) {
							state = 23;
						}
						continue;
					case 23:
						{
							// Últimos N concursos
							state = 24;
							double uc = starter.lotteryType.UC;
							double quantity = BA.ObjectToNumber(parent.conferenceSettings.Get("concm"));
							// Turns "last N" into a start number. With UC = 2700 and N = 50 the
							// start is 2651 and the end 2700. If N exceeds UC, the start is
							// clamped to 1.
							parent.conferenceSettings.Put("conci", Common.Max(1.0, uc - quantity + 1.0));
							parent.conferenceSettings.Put("concf", starter.lotteryType.UC);
							continue;
						}
					case 24:
						// Conferir
						state = 25;
						parent.refreshResults();
						continue;
					case 25:
						state = -1;
						continue;
					case 26:
						state = 10;
						if (step12 > 0 && _i <= limit12 || step12 < 0 && _i >= limit12) {
							state = 9;
						}
						continue;
					case 27:
						state = 26;
						_i = _i + 0 + step12;
						continue;
					case 28:
						state = 13;
						if (step15 > 0 && _i <= limit15 || step15 < 0 && _i >= limit15) {
							state = 12;
						}
						continue;
					case 29:
						state = 28;
						_i = _i + 0 + step15;
						continue;
					case 30:
						state = 18;
						_result = (Integer) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		gerenciarjogos parent;

		public ResumableSub_B4XPage_CloseRequest(gerenciarjogos parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						// Set first, so a running Abrir loop stops adding rows at its next check.
						parent.closeRequested = true;
						continue;
					case 1:
						state = 6;
						// While this returns true, the page refuses to close, and closeRequested
						// stays true.
						if (parent.preferencesDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5()) {
							state = 3;
						}
						continue;
					case 3:
						state = 6;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 6:
						state = -1;
						// -3: resposta cancelar
						parent.dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(-3);
						Common.ReturnFromResumableSub(this, true);
						return;
					default:
						continue;
				}
			}
		}
	}

	// Abrir lista de jogos
	public static class ResumableSub_Abrir extends BA.ResumableSub {
		int limit13;
		int limit17;
		int limit29;
		int step13;
		int step17;
		int step29;
		int _i = 0;
		String _comb = "";
		String _rc = "";
		int _cg = 0;
		PanelWrapper _pnl = null;
		gerenciarjogos parent;

		public ResumableSub_Abrir(gerenciarjogos parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;
							case 0:
								state = 1;
								Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Abrindo"));
								continue;
							case 1:
								state = 29;
								catchState = 28;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 28;
								_i = 0;
								_comb = "";
								parent.closeRequested = false;
								// Also reset at the start of each load, so a close request from a
								// previous load does not cut this one short.
								parent.games = File.ReadList(File.getDirInternal(),
										starter.lotteryType.Prefixo + parent.selectedGame + ".arfl");
								parent._lista._clear();
								parent.listView._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3();
								parent.listView._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7();
								// Yields so the progress dialog and the cleared list get drawn
								// before the rows are built. Work then resumes in state 38.
								Common.Sleep(ba, this, 10);
								state = 38;
								return;
							case 4:
								state = 11;
								if (starter.lotteryType.GruposN > 1) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								continue;
							case 7:
								// Um "X-" por grupo
								state = 10;
								step13 = 1;
								limit13 = starter.lotteryType.GruposN;
								_cg = 1;
								state = 39;
								continue;
							case 9:
								state = 40;
								_rc = _rc + "X-";
								continue;
							case 10:
								state = 11;
								continue;
							case 11:
								state = 26;
								step17 = 1;
								// With an empty file this limit is -1, and no rows are added.
								limit17 = parent.games.getSize() - 1;
								_i = 0;
								state = 41;
								continue;
							case 13:
								state = 14;
								_comb = BA.ObjectToString(parent.games.Get(_i));
								continue;
							case 14:
								state = 19;
								if (_comb.contains("00-")) {
									state = 16;
								}
								continue;
							case 16:
								// O 00 vai para o final
								state = 19;
								// Every "00-" is removed before one "-00" is appended, so
								// "00-05-12" becomes "05-12-00".
								_comb = _comb.replace("00-", "") + "-00";
								continue;
							case 19:
								state = 20;
								parent.listView._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(
										Common.DipToCurrent(170), -1,
										parent.createRow("#" + BA.NumberToString(_i + 1), "", gcombs._splitpair(ba, _comb)[0], "", "*",
												gcombs._splitpair(ba, _comb)[1], _rc, false));
								continue;
							case 20:
								state = 25;
								// Checked after each row, so a close request ends the load early
								// but still runs the cleanup from state 29.
								if (parent.closeRequested) {
									state = 22;
								}
								continue;
							case 22:
								// Sair do laço
								state = 25;
								state = 26;
								continue;
							case 25:
								state = 42;
								continue;
							case 26:
								state = 29;
								continue;
							case 28:
								state = 29;
								catchState = 0;
								// A failure is only logged. Execution continues to state 29, so
								// the progress dialog is still hidden.
								Common.LogImpl("23986204", BA.ObjectToString(Common.LastException(ba)), 0);
								continue;
							case 29:
								state = 30;
								catchState = 0;
								// Reached both after a normal load and after an error, because
								// catchState has been cleared before this runs.
								parent.listView._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7();
								Common.Sleep(ba, this, 0);
								state = 43;
								return;
							case 30:
								state = 37;
								if (Common.Not(geral.premiumActive)) {
									state = 32;
								}
								continue;
							case 32:
								state = 33;
								continue;
							case 33:
								// Um banner a cada 11 itens, a partir do sexto
								state = 36;
								step29 = 11;
								// The limit is taken before any banner is inserted, so it does not
								// grow as the list grows.
								limit29 = parent._lista._getsize() - 1;
								// Banners land at indices 5, 16, 27 and so on. Each insertion
								// shifts the later rows, which leaves ten game rows between
								// consecutive banners.
								_i = 5;
								state = 44;
								continue;
							case 35:
								state = 45;
								_pnl = new PanelWrapper();
								_pnl.Initialize(ba, "");
								// Branco
								_pnl.setColor(-1);
								_pnl.setWidth(parent._lista._asview().getWidth());
								_pnl.setHeight(Common.DipToCurrent(50));
								_pnl.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "i_anuncio.png").getObject());
								parent._lista._insertat(_i,
										(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()),
										"BANNER");
								continue;
							case 36:
								state = 37;
								parent.listView._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3();
								parent._lista._asview().setTag(-1);
								continue;
							case 37:
								state = -1;
								// Runs on every path out of the load, premium or not, so the
								// dialog opened in state 0 is always closed.
								Common.ProgressDialogHide();
								continue;
							case 38:
								state = 4;
								_rc = "";
								continue;
							case 39:
								state = 10;
								if (step13 > 0 && _cg <= limit13 || step13 < 0 && _cg >= limit13) {
									state = 9;
								}
								continue;
							case 40:
								state = 39;
								_cg = _cg + 0 + step13;
								continue;
							case 41:
								state = 26;
								if (step17 > 0 && _i <= limit17 || step17 < 0 && _i >= limit17) {
									state = 13;
								}
								continue;
							case 42:
								state = 41;
								_i = _i + 0 + step17;
								continue;
							case 43:
								state = 30;
								continue;
							case 44:
								state = 36;
								if (step29 > 0 && _i <= limit29 || step29 < 0 && _i >= limit29) {
									state = 35;
								}
								continue;
							case 45:
								state = 44;
								_i = _i + 0 + step29;
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
