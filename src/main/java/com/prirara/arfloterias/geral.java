/*
 * Shared static helpers for the lottery app: rich-text help dialogs, ad banner sizes, a stored
 * device id and premium flag, lottery data file names, arrangement text, and background checks of
 * saved games against drawn contests. Most methods read state owned by starter, chiefly
 * _keyvaluestore, _lotterytype and _secondarykey, so starter must be set up before they run.
 * _process_globals fills the data folder path that the result check later uses to open draw files.
 * The premium check compares against _getdeviceuid, which returns a stable value once the id has
 * been stored on its first call. Pending checks flow from _processpendingconfirmations, which
 * finds the files, into _verificarjogosra_processo, which matches each game through gcombs and
 * posts a notification.
 */
package com.prirara.arfloterias;

import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.util.Arrays;

public class geral {
	/**
	 * Single instance kept so the module fields below have a holder; every method in this class is
	 * static and does not use it.
	 */
	private static geral mostCurrent = new geral();
	public static String _datadirpath = "";
	public static String _cachedirpath = "";
	public static int _initialrowcount = 0;
	public static int _maxrowcount = 0;
	/**
	 * Cached result of _handlepremiumstatus; false until that method runs in mode 1 or finds a
	 * matching stored value.
	 */
	public static boolean _premiumactive = false;
	public static CSBuilder _helpbuilder = null;
	public static long _lastchecktime = 0L;
	/**
	 * Created empty by _process_globals; nothing in this class reads or writes entries in it.
	 */
	public static Map resultCache = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public alarmloterias _alarmloterias = null;
	public arfcommon _arfcommon = null;
	public firebasemessaging _firebasemessaging = null;
	public gcombs _combsmodule = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Code modules have no wrapped object, so any caller asking for one gets an exception instead
	 * of a value.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	// Shows the help text for the given screen and remembers which help screens were already shown.
	public static String _showhelp(anywheresoftware.b4a.BA _ba, int _context) throws Exception {
		// The builder's spans nest like a stack: each Bold, Color, RelativeSize or Alignment opens
		// a span, Pop closes the newest one and PopAll closes all of them.
		CSBuilder builder = new CSBuilder();
		builder.Initialize();
		// Every dialog starts with the same centered 50x50 dip logo from the assets folder,
		// followed by a line break; PopAll closes the centering so the title can set its own
		// alignment.
		builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Image(Common.LoadBitmapResize(File.getDirAssets(), "i_logo.png", Common.DipToCurrent(50), Common.DipToCurrent(50), true).getObject(), Common.DipToCurrent(50), Common.DipToCurrent(50), true).Append(BA.ObjectToCharSequence("\n")).PopAll();
		// Each case appends the text for one screen; a context with no case, such as 2, 9 or 0,
		// falls to default and shows just the logo.
		switch (_context) {
			case 1: {
				// Each case opens the same way: a bold, centered title at 1.1 times the text size,
				// then PopAll and ALIGN_NORMAL so the bullet lines that follow are left aligned.
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Painel da Loteria")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				// The bullet marker "> " is bold but the Pop right after it ends the bold, so the
				// sentence is plain; menu names sit inside a blue Color span closed by its own
				// Pop. The final note is dark gray at 0.7 size and the last two Pops close those
				// two spans.
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("No menu ")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("Analisar loterias")).Pop().Append(BA.ObjectToCharSequence(" encontrará análises dos concursos. Confira, por exemplo, o item ")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("As melhores duplas")).Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("No menu ")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("Combinar jogos")).Pop().Append(BA.ObjectToCharSequence(" poderá realizar vários tipos de desdobramentos para esta loteria. Confira, por exemplo, o item ")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("Supresinhas controladas")).Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("No menu ")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("Gerenciar jogos")).Pop().Append(BA.ObjectToCharSequence(" poderá trabahar com seus jogos já criados. Confira, após criar um jogo, o item ")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("Conferir resultados")).Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Sempre que abrir uma tela, clique no botão ")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("")).Pop().Append(BA.ObjectToCharSequence(", para exibir a ajuda daquele item.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Common.Colors.DarkGray).RelativeSize((float) (0.7)).Bold().Append(BA.ObjectToCharSequence("(Informação)")).Pop().Append(BA.ObjectToCharSequence(" Este app não realiza apostas, apenas faz análises estatísticas, desdobramentos e conferências de jogos simulados. E ainda é preciso de sorte!")).Pop().Pop();
				break;
			}
			case 3: {
				// One dialog covers several analysis screens, so the title lists each of their
				// names, joined with line breaks.
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Os melhores números" + Common.SmartStringFormatter("", "\n") + "As melhores duplas" + Common.SmartStringFormatter("", "\n") + "As melhores trincas" + Common.SmartStringFormatter("", "\n") + "Os melhores meses" + Common.SmartStringFormatter("", "\n") + "Os melhores times")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> Saídas: ")).Pop().Append(BA.ObjectToCharSequence("ocorrências do número/especial, ou seja, quantas vezes o número/especial foi sorteado."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> Frequência: ")).Pop().Append(BA.ObjectToCharSequence("em média, a cada quantos concursos ocorre, ou seja, o intervalo."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> Status: ")).Pop().Append(BA.ObjectToCharSequence("existem quatro opções autoexplicativas: pouco provável, provável, provável em X concursos e atrasado."));
				// The second-level options (">>") get a bold and a dark gray span, which is why
				// two Pops follow each option name before its plain explanation.
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> O botão ")).Bold().Append(BA.ObjectToCharSequence("[Filtro]")).Pop().Append(BA.ObjectToCharSequence(" apresentará algumas opções:")).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(">> Concursos anteriores ou inicial e final:")).Pop().Pop().Append(BA.ObjectToCharSequence(" quais concursos deseja analisar")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(">> Casa inicial e final:")).Pop().Pop().Append(BA.ObjectToCharSequence(" representam os globos do sorteio em ordem crescente. Entretanto, na [S7] representam as colunas, em ordem de sorteio."));
				break;
			}
			case 4: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Sequências das linhas" + Common.SmartStringFormatter("", "\n") + "Sequências das colunas" + Common.SmartStringFormatter("", "\n") + "Quadrantes do cartão" + Common.SmartStringFormatter("", "\n") + "Borda e meio do cartão" + Common.SmartStringFormatter("", "\n") + "Pares e ímpares" + Common.SmartStringFormatter("", "\n") + "Primos e não primos")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("A sequência do arranjo segue a ordem dos grupos. Ou seja, uma sequência ")).Bold().Append(BA.ObjectToCharSequence("")).Pop().Append(BA.ObjectToCharSequence(" implica que ocorrem 2 números do Grupo 1, 3 números do Grupo 2, 5 números do Grupo 3, etc."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("O primeiro arranjo (verde) é o mais frequente, o segundo arranjo (amarelo) está em segundo lugar, e assim por diante."));
				// The text explains grouping by example: any non-zero count becomes N and zero
				// stays 0, so 02-01-00-05 and 03-01-00-04 both read N-N-0-N.
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> O botão ")).Bold().Append(BA.ObjectToCharSequence("[Filtro]")).Pop().Append(BA.ObjectToCharSequence(" apresentará algumas opções:")).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(">> Concursos anteriores ou inicial e final:")).Pop().Pop().Append(BA.ObjectToCharSequence(" quais concursos deseja analisar")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(">> Agrupar arranjos:")).Pop().Pop().Append(BA.ObjectToCharSequence(" ao analisar, marca com N quando há números no grupo e 0 quando não há, agrupando os arranjos. Por exemplo: os arranjos 02-01-00-05 e 03-01-00-04, se tornarão N-N-0-N."));
				break;
			}
			case 5: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Ciclos numéricos")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("A análise mostra quais os números que ainda não foram sorteados ")).Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("(cinza)")).Pop().Append(BA.ObjectToCharSequence(" e sorteados ")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("(azul).")).Pop();
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("O ciclo estará completo quando todos os números forem sorteados, iniciando-se um novo ciclo."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("É possível navegar entre os ciclos anteriores utilizando os botões ")).Bold().Append(BA.ObjectToCharSequence("[>]")).Pop().Append(BA.ObjectToCharSequence("")).Bold().Append(BA.ObjectToCharSequence("[<]")).Pop().Append(BA.ObjectToCharSequence("."));
				break;
			}
			case 6: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Somatório dos concursos")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Na primeira coluna são exibidos os arranjos (possível da loteria, sorteados da loteria ou os últimos XX concursos)"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Na coluna central é exibido o concurso que tem o ")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("maior")).Pop().Append(BA.ObjectToCharSequence(" somatório e na última coluna o ")).Color(Common.Colors.Red).Append(BA.ObjectToCharSequence("menor")).Pop().Append(BA.ObjectToCharSequence(" somatório no arranjo."));
				break;
			}
			case 7: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Repetição em sequência")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Na primeira coluna são exibidos os números da loteria."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Uma repetição numérica é computada quando o número ocorre em um concurso após o outro, sem intervalos. Na [S7] desconsidera-se a coluna de sorteio."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Na coluna central é exibida a ")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("maior")).Pop().Append(BA.ObjectToCharSequence(" sequência e na última coluna a ")).Color(Common.Colors.Red).Append(BA.ObjectToCharSequence("menor")).Pop().Append(BA.ObjectToCharSequence(" sequência do número."));
				break;
			}
			case 8: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Concursos da loteria")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Exibe-se as principais informações dos concursos extraídas dos veículos oficiais."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Um clique sobre o concurso exibe o seu rateio extraído dos veículos oficiais."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("A visão gráfica é baseada no formato do cartão."));
				break;
			}
			case 10: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Repetição do concurso anterior")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Exibe-se as principais informações dos concursos extraídas dos veículos oficiais."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("A visão gráfica é baseada no formato do cartão."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Os números marcados em amarelo são os números do(s) concurso(s) anterior(es) que repetiram naquele concurso."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Não leva em consideração a ordem (casa) em que o número ocorreu."));
				break;
			}
			case 20: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Desdobramento profissional")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> Amostragem:")).Pop().Append(BA.ObjectToCharSequence(" método de redução do total das combinações (não há garantia do resultado)"));
				// The sweep example in the text works as 16 numbers taken 5 at a time: 4368
				// combinations, about 1/728 of them kept when taking every few combinations in
				// order.
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(">> Método de varredura:")).Pop().Pop().Append(BA.ObjectToCharSequence(" se a probabilidade de escolher 5 números entre 16 na Mega Sena for 1/728 o passo será 11, ou seja, serão extraídas ~728 combinações das combinações totais, selecionado-as de 11 em 11.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(">> Método do corte:")).Pop().Pop().Append(BA.ObjectToCharSequence(" se é provável encontrar 4 números entre 10 na Mega Sena com 70 combinações, o método irá realizar um corte a partir da quantidade encontrada."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para gerar as combinações clique em ")).Bold().Append(BA.ObjectToCharSequence("[Gerar]")).Pop().Append(BA.ObjectToCharSequence(", após o término clique em ")).Bold().Append(BA.ObjectToCharSequence("[Combinações]")).Pop().Append(BA.ObjectToCharSequence(" e salve o jogo."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para fixar um número, clique duas vezes sobre ele."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para remover uma combinação, dê um clique longo."));
				// Same small dark gray closing note as the other combination screens; the two
				// trailing Pops close the size and color spans opened just before it.
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Common.Colors.DarkGray).RelativeSize((float) (0.7)).Bold().Append(BA.ObjectToCharSequence("(Informação)")).Pop().Append(BA.ObjectToCharSequence(" As combinações geradas são simulações e não tem validade real, assim como a estimativa de custo apresentada.")).Pop().Pop();
				break;
			}
			case 21: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Fechamentos prontos")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" A ordenação dos modelos segue: números variáveis, fixos e amostragem."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Os modelos têm no máximo 200 combinações com amostragem diferenciada e utilização de especiais."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" O método de varredura é utilizada para fazer a amostragem (redução do total de combinações)."));
				// Each filter line uses the same two-span pattern as above: bold plus dark gray
				// for the name, both closed before the description.
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Especial é a aplicação de um determinado tipo de filtro em relação ao fechamento original (MO):")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(">> Filtro fraco:")).Pop().Pop().Append(BA.ObjectToCharSequence(" elimina 25% das combinações")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(">> Filtro forte:")).Pop().Pop().Append(BA.ObjectToCharSequence(" elimina 50% das combinações")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(">> Max X linha/coluna:")).Pop().Pop().Append(BA.ObjectToCharSequence(" mantém combinações com no máximo X na linha/coluna"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para gerar as combinações clique em ")).Bold().Append(BA.ObjectToCharSequence("[Gerar]")).Pop().Append(BA.ObjectToCharSequence(", após o término clique em ")).Bold().Append(BA.ObjectToCharSequence("[Combinações]")).Pop().Append(BA.ObjectToCharSequence(" e salve o jogo."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para fixar um número, clique duas vezes sobre ele."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para remover uma combinação, dê um clique longo."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Common.Colors.DarkGray).RelativeSize((float) (0.7)).Bold().Append(BA.ObjectToCharSequence("(Informação)")).Pop().Append(BA.ObjectToCharSequence(" As combinações geradas são simulações e não tem validade real, assim como a estimativa de custo apresentada.")).Pop().Pop();
				break;
			}
			case 22: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Combinações personalizadas")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Gere suas próprias combinações e salve no app."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" O botão ")).Bold().Append(BA.ObjectToCharSequence("[Sorte]")).Pop().Append(BA.ObjectToCharSequence(" completa a combinação utilizando números aleatórios."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para adicionar uma combinação clique em ")).Bold().Append(BA.ObjectToCharSequence("[Adicionar]")).Pop().Append(BA.ObjectToCharSequence(", após o término clique em ")).Bold().Append(BA.ObjectToCharSequence("[Combinações]")).Pop().Append(BA.ObjectToCharSequence(" e salve o jogo."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para adicionar uma combinação espelho na [LM], faça um clique longo em ")).Bold().Append(BA.ObjectToCharSequence("[Adicionar]")).Pop().Append(BA.ObjectToCharSequence("."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para remover uma combinação, dê um clique longo."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Common.Colors.DarkGray).RelativeSize((float) (0.7)).Bold().Append(BA.ObjectToCharSequence("(Informação)")).Pop().Append(BA.ObjectToCharSequence(" As combinações geradas são simulações e não tem validade real, assim como a estimativa de custo apresentada.")).Pop().Pop();
				break;
			}
			case 23: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Surpresinhas controladas")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("")).Bold().Append(BA.ObjectToCharSequence("método do bloqueio")).Pop().Append(BA.ObjectToCharSequence(" os números escolhidos não aparecem nas combinações."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("")).Bold().Append(BA.ObjectToCharSequence("método da escolha")).Pop().Append(BA.ObjectToCharSequence(" somente os números escolhidos aparecem nas combinações."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para fixar um número clique duas vezes sobre ele."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" As regras selecionadas (par e ímpar, primos, máximos, etc) determinam a combinação final gerada."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" A [inversão sequêncial] flexibiliza a permissão do gerador. Exemplo: escolhido par/ímpar 6/9, o app irá gerar combinações com 6/9, 7/8, 8/7 e 9/6"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" O app tenta uma quantidade de vezes gerar as combinações com as regras. Dependendo da configuração escolhida, pode não atingir o total escolhido."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para gerar as combinações clique em ")).Bold().Append(BA.ObjectToCharSequence("[Gerar]")).Pop().Append(BA.ObjectToCharSequence(", após o término clique em ")).Bold().Append(BA.ObjectToCharSequence("[Combinações]")).Pop().Append(BA.ObjectToCharSequence(" e salve o jogo."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para remover uma combinação dê um clique longo."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Common.Colors.DarkGray).RelativeSize((float) (0.7)).Bold().Append(BA.ObjectToCharSequence("(Informação)")).Pop().Append(BA.ObjectToCharSequence(" As combinações geradas são simulações e não tem validade real, assim como a estimativa de custo apresentada.")).Pop().Pop();
				break;
			}
			case 24: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Filtrar jogos")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Selecione o jogo e o que deseja filtrar, marcando as opções correspondentes."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Quando selecionado ")).Bold().Append(BA.ObjectToCharSequence("[Eliminar]")).Pop().Append(BA.ObjectToCharSequence(", as combinações que cumprem a regra são eliminadas."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Quando selecionado ")).Bold().Append(BA.ObjectToCharSequence("[Manter]")).Pop().Append(BA.ObjectToCharSequence(", as combinações que cumprem a regra são mantidas."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("")).Bold().Append(BA.ObjectToCharSequence("Grupos numéricos completos")).Pop().Append(BA.ObjectToCharSequence(" somente elimina ou mantém a combinação se todo o grupo for encontrado."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("")).Bold().Append(BA.ObjectToCharSequence("Linhas e Colunas")).Pop().Append(BA.ObjectToCharSequence(" elimina ou mantém a linha/coluna caso encontre qualquer número correspondente."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("")).Bold().Append(BA.ObjectToCharSequence("Limitador de combinações")).Pop().Append(BA.ObjectToCharSequence(" elimina combinações (método da varredura) para atingir a quantidade especificada."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" As demais regras disponíveis são baseadas nas análises do app."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para filtrar as combinações clique em ")).Bold().Append(BA.ObjectToCharSequence("[Filtrar]")).Pop().Append(BA.ObjectToCharSequence(", após o término clique em ")).Bold().Append(BA.ObjectToCharSequence("[Combinações filtradas]")).Pop().Append(BA.ObjectToCharSequence(" e salve o jogo."));
				break;
			}
			case 30: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Análisar jogos")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" Para analisar, selecione um jogo, clique em ")).Bold().Append(BA.ObjectToCharSequence("[Analisar]")).Pop().Append(BA.ObjectToCharSequence(" e selecione os concursos."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" O app buscará trocar os números da combinação para melhorar os acertos totais (at)."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" A porcentagem (%) representa a quantidade de acertos totais pela quantidade de números sorteados totais."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence(" O processo pode ser demorado dependendo da quantidade de combinações e da loteria."));
				break;
			}
			case 31: {
				builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Importar combinações")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class, "ALIGN_NORMAL"));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("")).Pop().Append(BA.ObjectToCharSequence(" A loteria não é a correta ou a mensagem está fora do padrão."));
				builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> Como fazer:")).Pop().Append(BA.ObjectToCharSequence("")).Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence("Meus jogos")).Pop().Append(BA.ObjectToCharSequence(" e selecione um jogo. Clique em ")).Bold().Append(BA.ObjectToCharSequence("[...]")).Pop().Append(BA.ObjectToCharSequence(" e, em seguida, clique em ")).Bold().Append(BA.ObjectToCharSequence("[Copiar para área de transferência (compartilhar)]")).Pop().Append(BA.ObjectToCharSequence(". Depois envie para seus amigos(as) por mensagem ou e-mail."));
				break;
			}
			default: {
				break;
			}
		}
		// Closes any span a case left open, so the builder's text is complete before it is shown.
		builder.PopAll();
		// MsgboxAsync does not wait for the user, so the method goes on to record the screen as
		// shown while the dialog is still open. The process-level BA is preferred when present.
		Common.MsgboxAsync(BA.ObjectToCharSequence(builder.getObject()), BA.ObjectToCharSequence(""), _ba.processBA != null ? _ba.processBA : _ba);
		// "ajuda" keeps a comma separated list of the help screens already shown
		String _shown = BA.ObjectToString(starter._keyvaluestore._getdefault("ajuda", ""));
		// Each context is stored followed by a comma, e.g. showing context 3 and then 20 leaves
		// "3,20," in the store; a context already in the text is not added again.
		if (Common.Not(_shown.contains("" + Common.SmartStringFormatter("", _context) + ","))) {
			starter._keyvaluestore._put("ajuda", Common.SmartStringFormatter("", _shown) + "" + Common.SmartStringFormatter("", _context) + ",");
		}
		return "";
	}

	/**
	 * Result of the two ad size helpers: Native holds the ad library's size object, while Width
	 * and Height hold its size in pixels, never below 1 dip.
	 */
	public static class _adsize {
		public boolean IsInitialized;
		public Object Native;
		public int Width;
		public int Height;

		/**
		 * Starts with a placeholder Native and zero sizes; the ad size helpers create the type
		 * without calling this and fill the fields directly.
		 */
		public void Initialize() {
			IsInitialized = true;
			Native = new Object();
			Width = 0;
			Height = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Asks the Google Mobile Ads AdSize class for an anchored adaptive banner that fits the full
	 * screen width in the current orientation, then reads its pixel size back.
	 */
	public static geral._adsize _getanchoredadsize(anywheresoftware.b4a.BA _ba) throws Exception {
		JavaObject _activity = null;
		JavaObject _adsize = null;
		int _width = 0;
		geral._adsize _size = null;
		JavaObject _adsizeobject = null;
		_activity = new JavaObject();
		_activity.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
		_adsize = new JavaObject();
		// The ad library expects the width in dp, so 100% of the screen width in pixels is divided
		// by the density scale; e.g. 1080 px at scale 3 gives 360.
		_width = (int) (Common.PerXToCurrent((float) (100), _ba) / (double) Common.GetDeviceLayoutValues(_ba).Scale);
		_size = new geral._adsize();
		_size.Native = _adsize.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize", new Object[]{_activity.getObject(), _width});
		// Wraps the returned native AdSize so its pixel-size methods can be called by reflection.
		_adsizeobject = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _size.Native));
		try {
			int _pixels = (int) (BA.ObjectToNumber(_adsizeobject.RunMethod("getWidthInPixels", new Object[]{_activity.getObject()})));
			// A NaN result is replaced by 1 dip and any other result is raised to at least 1 dip,
			// so callers never get a zero or negative width.
			_size.Width = gcombs._isnotanumber(_ba, _pixels) ? Common.DipToCurrent(1) : (int) (Common.Max(_pixels, Common.DipToCurrent(1)));
		} catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			// If the call fails, the exception is recorded as the last exception and the width
			// falls back to 1 dip instead of stopping the method.
			_size.Width = Common.DipToCurrent(1);
		}
		try {
			int _pixels = (int) (BA.ObjectToNumber(_adsizeobject.RunMethod("getHeightInPixels", new Object[]{_activity.getObject()})));
			// Same rules as the width: NaN or small values become at least 1 dip.
			_size.Height = gcombs._isnotanumber(_ba, _pixels) ? Common.DipToCurrent(1) : (int) (Common.Max(_pixels, Common.DipToCurrent(1)));
		} catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
			// Same fallback as for the width when the height call fails.
			_size.Height = Common.DipToCurrent(1);
		}
		return _size;
	}

	// Returns the stored device id, creating and storing a new one on first use.
	public static String _getdeviceuid(anywheresoftware.b4a.BA _ba) throws Exception {
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		int _c = 0;
		String _serial = "";
		String _deviceid = "";
		// Once stored, the id is read back and decrypted with the password "myid-" plus starter's
		// secondary key, so later calls return the same value.
		if (starter._keyvaluestore._containskey("myid")) {
			return BA.ObjectToString(starter._keyvaluestore._getencrypted("myid", "myid-" + Common.SmartStringFormatter("", starter._secondarykey)));
		}
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		// SDK_INT and SERIAL are read by reflection from android.os.Build.
		_c = (int) (BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION", "SDK_INT")));
		_serial = BA.ObjectToString(_r.GetStaticField("android.os.Build", "SERIAL"));
		// Below API level 9, or when the serial is reported as "unknown", a random number is used
		// instead; Rnd's upper bound is exclusive, so the value lies from 268435456 up to
		// Integer.MAX_VALUE minus one.
		if (_c < 9 || _serial.equals("unknown")) {
			_deviceid = "" + BA.NumberToString(Common.Rnd(268435456, Integer.MAX_VALUE));
		} else {
			_deviceid = _serial;
		}
		// The current time in milliseconds is appended, so two devices with the same serial or
		// random value still end up with different ids.
		_deviceid = _deviceid + "-uid" + BA.NumberToString(DateTime.getNow());
		// Stored encrypted under "myid" with the same password used for reading above; the premium
		// check relies on this value never changing.
		starter._keyvaluestore._putencrypted("myid", _deviceid, "myid-" + Common.SmartStringFormatter("", starter._secondarykey));
		return _deviceid;
	}

	/**
	 * Same as _getanchoredadsize, but asks for an inline adaptive banner size, which the ad
	 * library can make taller than an anchored one.
	 */
	public static geral._adsize _getlargeadsize(anywheresoftware.b4a.BA _ba) throws Exception {
		JavaObject _activity = null;
		JavaObject _adsize = null;
		int _width = 0;
		geral._adsize _size = null;
		JavaObject _adsizeobject = null;
		_activity = new JavaObject();
		_activity.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
		_adsize = new JavaObject();
		// Width in dp, derived as in _getanchoredadsize: screen width pixels divided by the
		// density scale.
		_width = (int) (Common.PerXToCurrent((float) (100), _ba) / (double) Common.GetDeviceLayoutValues(_ba).Scale);
		_size = new geral._adsize();
		_size.Native = _adsize.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationInlineAdaptiveBannerAdSize", new Object[]{_activity.getObject(), _width});
		_adsizeobject = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _size.Native));
		try {
			int _pixels = (int) (BA.ObjectToNumber(_adsizeobject.RunMethod("getWidthInPixels", new Object[]{_activity.getObject()})));
			// NaN or too-small values become at least 1 dip.
			_size.Width = gcombs._isnotanumber(_ba, _pixels) ? Common.DipToCurrent(1) : (int) (Common.Max(_pixels, Common.DipToCurrent(1)));
		} catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			// On failure the error is recorded and the width falls back to 1 dip.
			_size.Width = Common.DipToCurrent(1);
		}
		try {
			int _pixels = (int) (BA.ObjectToNumber(_adsizeobject.RunMethod("getHeightInPixels", new Object[]{_activity.getObject()})));
			// Same clamping as the width.
			_size.Height = gcombs._isnotanumber(_ba, _pixels) ? Common.DipToCurrent(1) : (int) (Common.Max(_pixels, Common.DipToCurrent(1)));
		} catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
			// On failure the error is recorded and the height falls back to 1 dip.
			_size.Height = Common.DipToCurrent(1);
		}
		return _size;
	}

	/**
	 * Maps a lottery id to its draw file in the data folder. Ids 17, 18 and 20 are the
	 * extra-results files that _verificarjogosra_processo reaches by adding 10 to ids 7, 8 and 10.
	 */
	public static String _getlotteryfilename(anywheresoftware.b4a.BA _ba, int _id) throws Exception {
		switch (_id) {
			case 1:
				return "lotofacil.inf";
			case 2:
				return "megasena.inf";
			case 3:
				return "quina.inf";
			case 4:
				return "lotomania.inf";
			case 5:
				return "";
			case 6:
				return "";
			case 7:
				return "timemania.inf";
			case 8:
				return "diadesorte.inf";
			case 9:
				return "supersete.inf";
			case 10:
			// Ids 10 and 20 share one file.
			case 20:
				return "milionaria.inf";
			case 17:
				return "timemania-time.inf";
			case 18:
				return "diadesorte-mes.inf";
			default:
				// unknown id: use the currently selected lottery
				return _getlotteryfilename(_ba, starter._lotterytype.Id);
		}
	}

	// Builds the text of an arrangement from map keys of the form "group,number"; groups are separated by "|".
	public static String _joinkeys(anywheresoftware.b4a.BA _ba, Map _map) throws Exception {
		// GruposN from the current lottery decides the format: 1 gives a single dash-joined list,
		// more gives one list per group.
		int _groupcount = starter._lotterytype.GruposN;
		String _text = "";
		String _result;
		// Each key is "group,number"; with one group only the number part is used, e.g. keys "1,5"
		// and "1,12" with IntNF 2 give "05-12".
		if (_groupcount == 1) {
			BA.IterableList _keys = _map.Keys();
			int _size = _keys.getSize();
			for (int _index = 0; _index < _size; _index++) {
				Object _key = _keys.Get(_index);
				// The number is taken from after the first comma; a key without a comma throws
				// here.
				double _number = Double.parseDouble(Regex.Split(",", BA.ObjectToString(_key))[1]);
				// NumberFormat pads the number to IntNF integer digits and no decimals, and each
				// number is followed by a dash.
				_text = _text + Common.NumberFormat(_number, starter._lotterytype.IntNF, 0) + "-";
			}
			// Removes the trailing dash left by the loop; an empty map gives an empty string.
			_result = Regex.Replace("-$", _text, "");
		} else {
			// One slot per group plus slot 0, so group numbers 1 to GruposN can index the array
			// directly; slot 0 is never joined into the result.
			int _length = starter._lotterytype.GruposN + 1;
			String[] _groups = new String[_length];
			// Slots start empty so appending and the empty check below work.
			Arrays.fill(_groups, "");
			BA.IterableList _keys = _map.Keys();
			int _size = _keys.getSize();
			for (int _index = 0; _index < _size; _index++) {
				Object _key = _keys.Get(_index);
				String[] _parts = Regex.Split(",", BA.ObjectToString(_key));
				// The group part selects the slot; a group above GruposN is outside the array and
				// throws.
				int _group = (int) Double.parseDouble(_parts[0]);
				double _number = Double.parseDouble(_parts[1]);
				_groups[_group] = _groups[_group] + Common.NumberFormat(_number, starter._lotterytype.IntNF, 0) + "-";
			}
			int _last = _length - 1;
			String _joined = "";
			// Groups are joined in group order, not key order; e.g. keys "2,3", "1,5", "1,7" with
			// two groups and IntNF 2 give "05-07|03".
			for (int _group = 1; _group <= _last; _group++) {
				if (_groups[_group].equals("")) {
					// A group with no numbers is shown as "_", so every group keeps its place:
					// with group 1 empty the example above would be "_|03".
					_joined = _joined + "_|";
				} else {
					_joined = _joined + Regex.Replace("-$", _groups[_group], "") + "|";
				}
			}
			// Drops the last "|" added by the loop.
			_result = _joined.substring(0, _joined.length() - 1);
		}
		return _result;
	}

	/**
	 * Sets the module globals to their start values; must run before any method that reads
	 * _datadirpath, such as _verificarjogosra_processo.
	 */
	public static String _process_globals() throws Exception {
		// Both folder paths sit under the app's internal folder; the suffix comes from
		// main.decodeString.
		_datadirpath = File.getDirInternal() + main.decodeString(new byte[] {}, 85315);
		_cachedirpath = File.getDirInternal() + main.decodeString(new byte[] {}, 398572);
		_initialrowcount = 3;
		_maxrowcount = 4;
		_premiumactive = false;
		_helpbuilder = new CSBuilder();
		_lastchecktime = 0L;
		// Created and initialized here so the cache is a usable, empty Map rather than null.
		resultCache = new Map();
		resultCache.Initialize();
		return "";
	}

	/**
	 * Applies the app's shared dialog colors; it changes the given dialog in place and keeps no
	 * reference to it.
	 */
	public static String _styledialog(anywheresoftware.b4a.BA _ba, b4xdialog _p) throws Exception {
		_p._titlecolor = Common.Colors.White;
		_p._bodycolor = Common.Colors.White;
		_p._hintcolor = Common.Colors.Gray;
		// Accent color written as an opaque ARGB value (alpha ff).
		_p._accentcolor = (int) (0xff007dc3);
		return "";
	}

	public static String _styleinputtemplate(anywheresoftware.b4a.BA _ba, b4xinputtemplate _d) throws Exception {
		_d._textfield1.setTextColor((int) (0xff5b5b5b));
		_d._lbltitle.setTextColor((int) (0xff5b5b5b));
		// The first color is given to the template's normal state and red to its second, the same
		// way each time a template is styled.
		_d.SetColors((int) (0xff5b5b5b), Common.Colors.Red);
		return "";
	}

	public static String _stylelisttemplate(anywheresoftware.b4a.BA _ba, b4xlisttemplate _p) throws Exception {
		// Colors both the inner scroll panel and the outer scroll view, and sets the default item
		// colors that later items in the list use.
		_p._customlistview1._sv.getScrollViewInnerPanel().setColor((int) (0xffdfdfdf));
		_p._customlistview1._sv.setColor(Common.Colors.White);
		_p._customlistview1._defaulttextbackgroundcolor = Common.Colors.White;
		_p._customlistview1._defaulttextcolor = (int) (0xff5b5b5b);
		return "";
	}

	/**
	 * Writes the display title of each lottery into the store under "Apelido_" keys;
	 * _verificarjogosra_processo reads these as notification titles. Each call overwrites the
	 * stored values.
	 */
	public static String _setappnicknames(anywheresoftware.b4a.BA _ba) throws Exception {
		starter._keyvaluestore._put("Apelido_LF", "");
		starter._keyvaluestore._put("Apelido_MS", "MEGA SENA");
		starter._keyvaluestore._put("Apelido_QN", "QUINA");
		starter._keyvaluestore._put("Apelido_LM", "LOTOMANIA");
		starter._keyvaluestore._put("Apelido_DS", "DUPLA SENA");
		starter._keyvaluestore._put("Apelido_TM", "TIMEMANIA");
		starter._keyvaluestore._put("Apelido_DM", "DIA DE SORTE");
		starter._keyvaluestore._put("Apelido_SS", "SUPER SETE");
		starter._keyvaluestore._put("Apelido_MM", "");
		return "";
	}

	// Checks every pending ".confra" file in the internal folder; each one gets its own notification id.
	public static String _processpendingconfirmations(anywheresoftware.b4a.BA _ba) throws Exception {
		// Lists every file in the internal folder; a name counts as a pending check when ".confra"
		// appears anywhere in it.
		BA.IterableList _files = File.ListFiles(File.getDirInternal());
		int _size = _files.getSize();
		// The id is raised before each use, so the first pending file gets 12 and each further
		// file in the same run gets the next number, keeping their notifications apart.
		int _notificationid = 11;
		for (int _index = 0; _index < _size; _index++) {
			String _filename = BA.ObjectToString(_files.Get(_index));
			if (_filename.contains(".confra")) {
				_notificationid++;
				// Runs the check synchronously; that call catches its own exceptions, so one bad
				// file does not stop the loop.
				_verificarjogosra_processo(_ba, _filename, _notificationid);
				Common.LogImpl("", "VerificarJogosRA[" + BA.NumberToString(_notificationid) + "]:" + _filename, 0);
			}
		}
		return "";
	}

	// Checks a saved game against the drawn contests listed in the given file and notifies the result.
	// The file is deleted once its last contest was checked or when the check fails.
	public static String _verificarjogosra_processo(anywheresoftware.b4a.BA _ba, String _filename, int _notificationid) throws Exception {
		List _seconddraws = new List();
		List _specialdraws = new List();
		// Used only when the lottery has a special draw; otherwise it stays at its initial value
		// and is never read.
		gcombs._typeconcurso _specialconcurso = new gcombs._typeconcurso();
		boolean _deletefile = false;
		try {
			// The file is a map with the lottery, its id, the minimum hit count, the game file
			// name and the first and last contest numbers to check, all read as strings.
			Map _map = File.ReadMap(File.getDirInternal(), _filename);
			String _lottery = BA.ObjectToString(_map.Get("loteria"));
			String _lotteryid = BA.ObjectToString(_map.Get("loteria-id"));
			String _minhits = BA.ObjectToString(_map.Get("loteria-am"));
			String _gamename = BA.ObjectToString(_map.Get("arq"));
			String _firstcontest = BA.ObjectToString(_map.Get("conci"));
			String _lastcontest = BA.ObjectToString(_map.Get("concf"));
			String _title = "Loterias";
			boolean _hasspecial;
			switch (BA.switchObjectToInt(_lottery, "", "", "", "", "", "", "", "", "")) {
				case 0:
					_title = "" + BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_LF", ""));
					_hasspecial = false;
					break;
				case 1:
					_title = "" + BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_MS", ""));
					_hasspecial = false;
					break;
				case 2:
					_title = "" + BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_QN", ""));
					_hasspecial = false;
					break;
				case 3:
					_title = "" + BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_DS", ""));
					_hasspecial = false;
					break;
				case 4:
					_title = "" + BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_LM", ""));
					_hasspecial = false;
					break;
				case 5:
					_title = "" + BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_SS", ""));
					_hasspecial = false;
					break;
				case 6:
					_title = "" + BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_TM", ""));
					_hasspecial = true;
					break;
				case 7:
					_title = "" + BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_DM", ""));
					_hasspecial = true;
					break;
				case 8:
					_title = "" + BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_MM", ""));
					_hasspecial = true;
					break;
				default:
					_hasspecial = false;
					break;
			}
			// Draw files are lists with one contest per line; the contest at index i is contest
			// number i + 1, which the loop below relies on.
			List _draws;
			if (_lottery.equals("")) {
				_lotteryid = BA.NumberToString(5);
				_draws = File.ReadList(_datadirpath, _getlotteryfilename(_ba, 5));
				_seconddraws = File.ReadList(_datadirpath, _getlotteryfilename(_ba, 6));
			} else {
				_draws = File.ReadList(_datadirpath, _getlotteryfilename(_ba, (int) Double.parseDouble(_lotteryid)));
				_seconddraws.Initialize();
			}
			// The special results file is found by adding 10 to the id, e.g. id 7 opens the file
			// for id 17 and id 10 opens the file for id 20.
			if (_hasspecial) {
				_specialdraws = File.ReadList(_datadirpath, _getlotteryfilename(_ba, (int) (Double.parseDouble(_lotteryid) + 10.0)));
			}
			// The last line of the draw file is taken as the latest drawn contest.
			gcombs._typeconcurso _latest = gcombs._parseconcurso(_ba, BA.ObjectToString(_draws.Get(_draws.getSize() - 1)), (int) Double.parseDouble(_lotteryid));
			// If even the first contest to check has not been drawn, nothing is reported and the
			// file is kept for a later run.
			if (_latest.N < Double.parseDouble(_firstcontest)) {
				return "";
			}
			int _checkuntil;
			// E.g. checking 100 to 105 with 102 the latest: contests 100 to 102 are reported now,
			// conci becomes 103 and the file is saved for the next run.
			if (Double.parseDouble(_lastcontest) > _latest.N) {
				// not all contests were drawn yet: continue from the next one later
				_checkuntil = (int) _latest.N;
				_map.Put("conci", _checkuntil + 1);
				File.WriteMap(File.getDirInternal(), _filename, _map);
				_deletefile = false;
			} else {
				// The whole range is available, so it is checked to the end and the file is
				// removed afterwards.
				_checkuntil = (int) Double.parseDouble(_lastcontest);
				_deletefile = true;
			}
			// Each line of the game file holds one combination; splitpair gives the numbers first
			// and the special part second.
			List _games = File.ReadList(File.getDirInternal(), _gamename + ".arfl");
			// The notification starts with the game name, with any occurrence of the lottery value
			// removed from it.
			String _message = _gamename.replace(_lottery, "") + "\n";
			int _contest = (int) Double.parseDouble(_firstcontest);
			float _prize = 0.0F;
			// One report block per contest, from the first contest through _checkuntil inclusive.
			while (_contest <= _checkuntil) {
				// Contest numbers start at 1 while the list starts at 0.
				int _drawindex = _contest - 1;
				gcombs._typeconcurso _concurso = gcombs._parseconcurso(_ba, BA.ObjectToString(_draws.Get(_drawindex)), (int) Double.parseDouble(_lotteryid));
				if (_hasspecial) {
					// The special draw is read at the same index as the main draw, so both files
					// must list contests in the same order.
					_specialconcurso = gcombs._parseconcurso(_ba, BA.ObjectToString(_specialdraws.Get(_drawindex)), (int) (Double.parseDouble(_lotteryid) + 10.0));
				}
				String _report = "Concurso " + BA.NumberToString(_concurso.N) + ":\n";
				int _lastgame = _games.getSize() - 1;
				boolean _hashits = false;
				// Game numbers in the report start at 1, so "#1" is the first line of the game
				// file.
				for (int _game = 0; _game <= _lastgame; _game++) {
					String _combination = gcombs._splitpair(_ba, BA.ObjectToString(_games.Get(_game)))[0];
					String _extra = "";
					// matchgroups compares the combination with the drawn numbers (OC) and returns
					// one entry per group, each with the group text and the hit count in Qtd.
					BA.IterableList _groups = gcombs._matchgroups(_ba, _combination, _concurso.OC, true);
					if (_hasspecial) {
						String _special = gcombs._splitpair(_ba, BA.ObjectToString(_games.Get(_game)))[1];
						// For id 10 the special part is also matched as numbers, and only the hit
						// count of its first group is used.
						if (_lotteryid.equals(BA.NumberToString(10))) {
							int _clovers = (int) ((gcombs._typegrupo) gcombs._matchgroups(_ba, _special, _specialconcurso.OC, true).Get(0)).Qtd;
							if (_clovers > 0) {
								// E.g. two matching specials add " + 2 trevo(s)" to each line
								// reported for this game.
								_extra = " + " + Common.SmartStringFormatter("1.0", _clovers) + " trevo(s)";
							}
						} else if (!_special.equals("") && _special.equals(_specialconcurso.OC)) {
							Object[] _ids = new Object[2];
							_ids[0] = BA.NumberToString(17);
							_ids[1] = BA.NumberToString(18);
							int _kind = BA.switchObjectToInt(_lotteryid, _ids);
							_extra = _kind != 0 ? _kind != 1 ? " - Especial" : " - Mês da sorte" : " - Time do coração";
						} else {
							_extra = "";
						}
					}
					int _groupcount = _groups.getSize();
					for (int _index = 0; _index < _groupcount; _index++) {
						gcombs._typegrupo _grupo = (gcombs._typegrupo) _groups.Get(_index);
						// Counts the numbers in the group's combination, treating "|" like "-";
						// e.g. "01-02|03" gives 3, passed as the bet size for the prize lookup.
						int _length = Regex.Split("-", _grupo.Grupo.replace("|", "-")).length;
						// A line is reported when the hits reach the minimum, when a special
						// matched, or for id 4 when there are zero hits.
						if (_grupo.Qtd >= Double.parseDouble(_minhits) || !_extra.equals("") || _grupo.Qtd == 0.0F && _lotteryid.equals(BA.NumberToString(4))) {
							_report = _report + "   #" + BA.NumberToString(_game + 1) + " -> " + BA.NumberToString(_grupo.Qtd) + " acerto(s)" + _extra + "\n";
							if (_lotteryid.equals(BA.NumberToString(10))) {
								// For id 10 the total is set to -1 instead of being summed, so the
								// estimate line at the end is left out for that lottery.
								_prize = -1.0F;
							} else {
								// Adds the prize for this hit count, bet size and contest, for one
								// bet, to the running total of the whole check.
								_prize += gcombs._getprizevalue(_ba, (int) Double.parseDouble(_lotteryid), _contest, BA.NumberToString(_length), (int) _grupo.Qtd, 1);
							}
							_hashits = true;
						}
					}
					// second draw of the same contest
					if (_seconddraws.getSize() > 0) {
						String _seconddraw = BA.ObjectToString(_seconddraws.Get(_drawindex));
						// The second draw is parsed and priced with the id after the main one,
						// e.g. id 5 uses id 6.
						int _secondid = (int) (Double.parseDouble(_lotteryid) + 1.0);
						BA.IterableList _secondgroups = gcombs._matchgroups(_ba, _combination, gcombs._parseconcurso(_ba, _seconddraw, _secondid).OC, true);
						int _secondcount = _secondgroups.getSize();
						for (int _index = 0; _index < _secondcount; _index++) {
							gcombs._typegrupo _grupo = (gcombs._typegrupo) _secondgroups.Get(_index);
							int _length = Regex.Split("-", _grupo.Grupo.replace("|", "-")).length;
							// Same reporting rule as for the first draw; the line is marked "no
							// 2ºR".
							if (_grupo.Qtd >= Double.parseDouble(_minhits) || !_extra.equals("") || _grupo.Qtd == 0.0F && _lotteryid.equals(BA.NumberToString(4))) {
								_report = _report + "   #" + BA.NumberToString(_game + 1) + " -> " + BA.NumberToString(_grupo.Qtd) + " acerto(s) no 2ºR" + _extra + "\n";
								_prize += gcombs._getprizevalue(_ba, (int) (Double.parseDouble(_lotteryid) + 1.0), _contest, BA.NumberToString(_length), (int) _grupo.Qtd, 1);
								_hashits = true;
							}
						}
					}
				}
				// A contest where no game met any reporting rule still gets a block, marked as
				// having no hits.
				if (Common.Not(_hashits)) {
					_report = _report + "   Sem acertos\n";
				}
				_message = _message + "\n" + _report;
				_contest++;
			}
			// The estimate is added only for a positive total, so a zero total or the -1 set for
			// id 10 leaves it out.
			if (_prize > 0.0F) {
				// Formats with two decimals and digit grouping, then swaps the decimal and
				// grouping separators.
				_message = _message + "\nEstimado em R$ " + arfcommon._swapdecimalseparators(_ba, Common.NumberFormat2(_prize, 1, 2, 2, true));
			}
			// The same title and text are passed for both the short and the long form of the
			// notification, under the id chosen by the caller.
			starter._createnotification("Conferência disponível", _title + ": " + _message, _title, _title + ": " + _message, _notificationid, false);
		} catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			Common.LogImpl("", "VerificarJogosRA_Processo:" + BA.ObjectToString(Common.LastException(_ba)), 0);
			// Any failure, such as a missing or malformed file, logs the error and marks the
			// pending file for deletion, so it is not retried on later runs.
			_deletefile = true;
		}
		// Reached after a full check or a failure; a partial check cleared this flag after saving
		// the new first contest, so its file stays.
		if (_deletefile) {
			File.Delete(File.getDirInternal(), _filename);
		}
		return "";
	}

	// Mode 1 stores the premium flag for this device, mode 2 removes it, any other mode checks it.
	public static String _handlepremiumstatus(anywheresoftware.b4a.BA _ba, int _mode) throws Exception {
		if (_mode == 1) {
			// The premium value is the device id followed by "retirarads", so a value copied from
			// another device does not match here.
			String _value = _getdeviceuid(_ba) + "retirarads";
			// Encrypted with the secondary key itself as password, unlike the device id, which
			// adds a "myid-" prefix.
			starter._keyvaluestore._putencrypted("retirarads", _value, starter._secondarykey);
			_premiumactive = true;
		} else if (_mode == 2) {
			// Removing the key is what makes later checks fail; the flag is cleared either way.
			if (starter._keyvaluestore._containskey("retirarads")) {
				starter._keyvaluestore._remove("retirarads");
			}
			_premiumactive = false;
		} else {
			try {
				String _stored;
				if (starter._keyvaluestore._containskey("retirarads")) {
					_stored = BA.ObjectToString(starter._keyvaluestore._getencrypted("retirarads", starter._secondarykey));
					// A value that cannot be read back is replaced with a text that does not end
					// in "retirarads", so the comparison below fails.
					if (_stored == null) {
						_stored = "0*";
					}
				} else {
					// With no stored key a different placeholder is used, which likewise cannot
					// match.
					_stored = "1*";
				}
				// Premium is active only when the stored value equals this device's id plus
				// "retirarads".
				if (_stored.equals(_getdeviceuid(_ba) + "retirarads")) {
					_premiumactive = true;
				} else {
					_premiumactive = false;
				}
			} catch (Exception e) {
				(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
				// Any error during the check removes the stored value and clears the flag, then
				// logs the mode and the exception.
				_handlepremiumstatus(_ba, 2);
				Common.LogImpl("", "VrfPremium[" + Common.SmartStringFormatter("", _mode) + "]= " + Common.SmartStringFormatter("", Common.LastException(_ba).getObject()), 0);
			}
		}
		return "";
	}

	/**
	 * Description of one lottery; this class reads GruposN and IntNF from it in _joinkeys and Id
	 * in _getlotteryfilename.
	 */
	public static class _typeloteria {
		public int AcertoMin;
		public List Concursos;
		public List ConcursosPE;
		public int Cor;
		public int CorSuave;
		public String DDS;
		public String[] Especial;
		public int GruposN;
		public int Id;
		public String InfoNome;
		public int InicioN;
		public int IntNF;
		public boolean IsInitialized;
		public int MaiorFaixa;
		public int MenorFaixa;
		public String Nome;
		public boolean OrdemH;
		public String Prefixo;
		public int QtdHV;
		public int QtdMarca;
		public int QtdMarcaMax;
		public int QtdSorteio;
		public String SepCN;
		public boolean TemEspecial;
		public int TotalN;
		public int UC;
		public boolean UsarTabelaFaixas;
		public double ValorAposta;

		/**
		 * Resets every field to zero, false or empty and gives the two lists new, uninitialized
		 * List wrappers.
		 */
		public void Initialize() {
			IsInitialized = true;
			Id = 0;
			Concursos = new List();
			ConcursosPE = new List();
			Nome = "";
			Prefixo = "";
			InfoNome = "";
			DDS = "";
			UC = 0;
			IntNF = 0;
			SepCN = "";
			Cor = 0;
			CorSuave = 0;
			InicioN = 0;
			TotalN = 0;
			GruposN = 0;
			TemEspecial = false;
			QtdMarca = 0;
			QtdMarcaMax = 0;
			AcertoMin = 0;
			QtdSorteio = 0;
			ValorAposta = 0.0;
			QtdHV = 0;
			OrdemH = false;
			Especial = new String[0];
			Arrays.fill(Especial, "");
			UsarTabelaFaixas = false;
			MenorFaixa = 0;
			MaiorFaixa = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
}
